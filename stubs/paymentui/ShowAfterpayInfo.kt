// Stand-in for the payment SDK's Afterpay/Clearpay info action: opens the info page for the current locale.
package paymentui

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Locale

class ShowAfterpayInfo(element: form.AfterpayClearpayHeaderElement, private val context: Context) : () -> Unit {
    override fun invoke() =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://static.afterpay.com/modal/${Locale.getDefault()}.html")))
}
