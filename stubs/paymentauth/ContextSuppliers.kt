// Stand-in for the payment SDK's suppliers read from a context.
package paymentauth

import android.content.Context

/** What [tag] reads from [context]: 8 is the stored publishable key. */
class ContextSuppliers(private val context: Context, private val tag: Int) : () -> String {
    override fun invoke(): String =
        context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE).getString("key_publishable_key", null).orEmpty()
}
