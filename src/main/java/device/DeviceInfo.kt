package device

import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceInfo {
    /** This device's ANDROID_ID or, where the system has none, an id made once for this install. */
    fun deviceId(context: Context): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        ?: context.getSharedPreferences("device", Context.MODE_PRIVATE).run {
            getString("id", null) ?: UUID.randomUUID().toString().also { edit().putString("id", it).apply() }
        }
}
