// Stand-in for the payment SDK's error reporter events and their parameters.
package errors

enum class ErrorEvent(val eventName: String) {
    AUTH_WEB_VIEW_FAILURE("auth_web_view_failure"),
}

object ErrorParams {
    fun from(e: Throwable): Map<String, String> =
        mapOf("error_type" to (e.cause ?: e).javaClass.name, "error_message" to (e.message ?: ""))
}
