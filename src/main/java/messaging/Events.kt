/*
 * Chat events are stamped with a date and handed to one listener. EventBuilder takes each date
 * from its DateProvider at the moment of creation. DialogButtonListener turns a dialog button
 * click into a DialogResultEvent carrying the dialog's type and details, sends it, and dismisses
 * the dialog.
 */
package messaging

import android.app.Dialog
import android.view.View
import time.DateProvider
import java.util.Date

/** What the chat screen sends to its conversation. */
open class Event(@JvmField val date: Date)
/**
 * Carries only its date.
 */
class RetryEvent(date: Date) : Event(date)
class MessageTapEvent(date: Date, @JvmField val message: UserMessage) : Event(date)
class ActionEvent(date: Date, @JvmField val action: MessageAction) : Event(date)
/**
 * Holds both the options item and the chosen option string.
 */
class OptionEvent(date: Date, @JvmField val item: ResponseOptionsItem, @JvmField val option: String) : Event(date)
class DialogResultEvent(date: Date, @JvmField val type: DialogType, @JvmField val positive: Boolean,
    @JvmField val email: String?, @JvmField val details: Any?) : Event(date)

/**
 * A single method, so a lambda can serve as listener.
 */
fun interface EventListener { fun onEvent(event: Event) }

/** The cells' name for the screen's [EventListener]. */
fun interface EventHandler : EventListener

/**
 * Each method reads dates.now() at call time, so events are dated when built, not when handled.
 */
class EventBuilder(@JvmField val dates: DateProvider) {
    fun retry() = RetryEvent(dates.now())
    fun tap(message: UserMessage) = MessageTapEvent(dates.now(), message)
    fun action(action: MessageAction) = ActionEvent(dates.now(), action)
    fun option(item: ResponseOptionsItem, option: String) = OptionEvent(dates.now(), item, option)
}

enum class DialogType { CONFIRM, EMAIL }

class DialogContent(@JvmField val title: String, @JvmField val message: CharSequence, @JvmField val type: DialogType, @JvmField val details: Any?)

/** Argument order picks the button: (observer, dialog, content) is the negative one, (observer, content, dialog) the positive. */
class DialogButtonListener private constructor(
    private val observer: VerificationDialogObserver, private val dialog: Dialog, private val content: DialogContent, private val positive: Boolean,
) : View.OnClickListener {
    /**
     * Negative button: positive is false.
     */
    constructor(observer: VerificationDialogObserver, dialog: Dialog, content: DialogContent) : this(observer, dialog, content, false)
    /**
     * Positive button: same fields, arguments swapped, positive true.
     */
    constructor(observer: VerificationDialogObserver, content: DialogContent, dialog: Dialog) : this(observer, dialog, content, true)

    override fun onClick(v: View?) {
        // email is null here; details are passed on from the content, which the event's handler
        // receives.
        observer.eventListener.onEvent(DialogResultEvent(observer.dateProvider.now(), content.type, positive, null, content.details))
        // Dismissed after the event is sent.
        dialog.dismiss()
    }
}
