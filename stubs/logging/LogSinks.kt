// Stand-in for the payment SDK's logger.
package logging

fun interface LogSink {
    fun log(message: String)
}

object LogSinks {
    val silent = LogSink { }
}
