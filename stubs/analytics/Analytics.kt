// Stand-in for the payment SDK's analytics requests: no analytics server here, so sent requests are kept in [RequestSender.sent].
package analytics

import errors.ErrorEvent
import kotlin.coroutines.CoroutineContext
import logging.LogSink

data class AnalyticsRequest(val event: String, val params: Map<String, String>)

interface ErrorRequestFactory {
    fun create(event: ErrorEvent, params: Map<String, String>): AnalyticsRequest
}

class RequestSender(private val logger: LogSink, private val context: CoroutineContext) {
    fun send(request: AnalyticsRequest) {
        synchronized(sent) { sent += request }
        logger.log("sent ${request.event}")
    }

    companion object {
        @JvmField val sent = mutableListOf<AnalyticsRequest>()
    }
}
