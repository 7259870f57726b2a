/*
 * Running it builds a retry event with the builder and hands it to the listener.
 */
package actions

import messaging.EventBuilder
import messaging.EventListener

/** The connection banner's retry ([tag] 2). */
class RetryAction(@JvmField val tag: Int, private val listener: EventListener, private val builder: EventBuilder) : Runnable {
    override fun run() = listener.onEvent(builder.retry())
}
