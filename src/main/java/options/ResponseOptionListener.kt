/*
 * Sends the picked option through the handler, as a dated option event.
 */
package options

import messaging.EventBuilder
import messaging.EventHandler
import messaging.ResponseOptionsItem

/** Sends the option picked from [item]. */
class ResponseOptionListener(private val handler: EventHandler, private val builder: EventBuilder, private val item: ResponseOptionsItem) {
    /**
     * The event is built at pick time.
     */
    fun onSelected(option: String) = handler.onEvent(builder.option(item, option))
}
