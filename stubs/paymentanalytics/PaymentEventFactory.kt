// Stand-in for the payment SDK's analytics request factory.
package paymentanalytics

import analytics.AnalyticsRequest
import analytics.ErrorRequestFactory
import android.content.Context
import com.stripe.android.networking.PaymentAnalyticsEvent
import errors.ErrorEvent

class PaymentEventFactory(
    private val context: Context,
    private val publishableKey: () -> String,
    private val productUsage: Set<String>,
) : ErrorRequestFactory {
    private fun common() = mapOf("key" to publishableKey(), "app" to context.packageName, "product_usage" to productUsage.joinToString(","))

    override fun create(event: ErrorEvent, params: Map<String, String>) = AnalyticsRequest(event.eventName, common() + params)

    fun createRequest(event: PaymentAnalyticsEvent) = AnalyticsRequest(event.eventName, common())
}
