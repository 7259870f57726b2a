// Stand-in for the referral and attribution SDK: no service is reached; settings come from the manifest's meta-data.
package referral

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

class ReferralClient private constructor(@JvmField val context: Context, @JvmField val key: String?) {
    var attachedTo: Context? = null

    companion object {
        var instance: ReferralClient? = null
        var pendingLogMessage = ""
        var deferInitForPluginRuntime = false
        var initDeferred = false

        fun create(context: Context, key: String?) = ReferralClient(context, key)
    }
}

object ReferralUtils {
    var loggingEnabled = false
    var deviceConfig = false
    var config: Bundle = Bundle.EMPTY

    private fun meta(context: Context): Bundle = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle.EMPTY

    fun isLoggingEnabled(context: Context) = loggingEnabled || meta(context).getBoolean("referral.EnableLogging")

    fun readDeferInitForPluginRuntime(context: Context) = meta(context).getBoolean("referral.DeferInitForPluginRuntime")

    fun logVerbose(message: String) {
        if (loggingEnabled) Log.v("Referral", message)
    }

    fun loadConfig(context: Context) {
        config = meta(context)
    }

    var appVersion: String? = null

    fun loadMetadata(context: Context) {
        appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /** Whether the test key is used. */
    fun readDeviceConfig(context: Context) = meta(context).getBoolean("referral.TestMode")

    fun readKey(context: Context): String? =
        meta(context).getString(if (deviceConfig) "referral.TestKey" else "referral.Key")

    fun attach(client: ReferralClient, context: Context) {
        client.attachedTo = context
    }
}
