// Stand-in for the payment SDK's Link contract: opens LinkActivity with its arguments and reads back the outcome it set.
package com.stripe.android.link

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable
import linkresult.LinkOutcome
import linkresult.LinkOutcomeParcel

class LinkActivityContract : ActivityResultContract<Any?, LinkOutcome>() {
    override fun createIntent(context: Context, input: Any?): Intent =
        Intent(context, LinkActivity::class.java).putExtra(EXTRA_ARGS, input as Serializable?)

    /** No outcome, as when the screen is left with back, is a cancel. */
    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): LinkOutcome =
        intent?.getParcelableExtra<LinkOutcomeParcel>(EXTRA_RESULT)?.outcome ?: LinkOutcome.Canceled

    companion object {
        const val EXTRA_ARGS = "com.stripe.android.link.LinkActivityContract.extra_args"
        const val EXTRA_RESULT = "com.stripe.android.link.LinkActivityContract.extra_result"
    }
}
