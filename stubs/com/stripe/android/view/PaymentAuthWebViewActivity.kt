// Stand-in for the payment SDK's 3-D Secure web activity and its view model (the SDK is not served).
package com.stripe.android.view

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import analytics.RequestSender
import kotlinx.coroutines.Dispatchers
import logging.LogSinks
import paymentanalytics.PaymentEventFactory
import paymentauth.ContextSuppliers

class PaymentAuthWebViewActivity : Activity() {
    private val viewModel by lazy { PaymentAuthWebViewModel(applicationContext, intent.getStringExtra("client_secret")) }

    fun x() = viewModel
}

class PaymentAuthWebViewModel(context: Context, private val clientSecret: String?) {
    val analyticsRequestFactory = PaymentEventFactory(context, ContextSuppliers(context, 8), emptySet())
    val analyticsRequestExecutor = RequestSender(LogSinks.silent, Dispatchers.IO)

    fun paymentResult() = PaymentResult(clientSecret)
}

/** The result handed back to the payment flow; [outcome] 2 is a failure. */
data class PaymentResult(val clientSecret: String?, val outcome: Int = 0, val exception: Throwable? = null, val cancelable: Boolean = false) {
    fun toBundle() = bundleOf("client_secret" to clientSecret, "outcome" to outcome, "exception" to exception, "cancelable" to cancelable)
}
