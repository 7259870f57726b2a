package util

import android.view.View
import messaging.EventBuilder
import messaging.EventHandler
import messaging.UserMessage

/** Tap on an end user's message ([tag] 23): tells the screen, e.g. to resend a failed one. */
class CellAction(private val handler: EventHandler, private val message: UserMessage, private val builder: EventBuilder, @JvmField val tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) = handler.onEvent(builder.tap(message))
}
