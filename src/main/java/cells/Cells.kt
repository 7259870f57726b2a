/*
 * Data types for the chat message list: the messaging state, the factory's inputs, per-row props
 * and one state class per kind of row. A MessagingCell pairs a row id and state with the layout
 * and view class that show it. CellPropsFactory sorts items by side and holds the two spacings
 * that decide a row's bottom gap. Action buttons turn a click into an event from the EventBuilder
 * and hand it to the EventHandler.
 */
package cells

import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.s_2
import images.ImageLoader
import messaging.AgentDetails
import messaging.AgentMessage
import messaging.Attachment
import messaging.AttachmentSettings
import messaging.AttachmentState
import messaging.ConnectionState
import messaging.DeliveryStatus
import messaging.EventBuilder
import messaging.EventHandler
import messaging.MessageAction
import messaging.MessageItem
import messaging.UserMessage
import options.ResponseOptionListener
import time.DateProvider
import typing.TypingState
import util.CellAction
import java.util.Date

/**
 * A snapshot of everything the list is built from; any of its parts may be null.
 */
class MessagingState(
    @JvmField val messages: List<MessageItem>?, @JvmField val typingState: TypingState?,
    @JvmField val attachmentSettings: AttachmentSettings?, @JvmField val connectionState: ConnectionState?,
)

/**
 * stacked is the only mutable field; the others are fixed at construction.
 */
class CellFactory(
    @JvmField val dateProvider: DateProvider, @JvmField val propsFactory: CellPropsFactory, @JvmField val eventHandler: EventHandler,
    @JvmField val eventBuilder: EventBuilder, @JvmField val avatarRenderer: AvatarRenderer, @JvmField var stacked: Boolean,
) {
    companion object {
        /**
         * One constant id for the typing indicator row.
         */
        const val typingIndicatorId = "typing_indicator"
        /**
         * A fallback AgentDetails built from fixed strings.
         */
        @JvmField val defaultAgent = AgentDetails("agent", "Agent", false)
    }
}

/** Spacing in pixels below a cell: grouped before one from the same side, separated otherwise. */
class CellPropsFactory(@JvmField val separatedSpacing: Int, @JvmField val groupedSpacing: Int) {
    /**
     * sideOf checks the item's runtime type. A TypingIndicatorItem extends AgentMessage, so it
     * counts as agent side (0).
     */
    companion object {
        /** 0 agent, 1 end user, 2 everything else. */
        @JvmStatic fun sideOf(item: MessageItem) = when (item) { is AgentMessage -> 0; is UserMessage -> 1; else -> 2 }
    }
}

/**
 * bottomSpacing is in pixels, taken from one of CellPropsFactory's two spacings.
 */
class CellProps(@JvmField val labelVisibility: Int, @JvmField val bottomSpacing: Int, @JvmField val avatarVisibility: Int)

/** One row of the chat list: [state] shown by a [viewClass] inflated from [layoutRes]. */
class MessagingCell<T>(@JvmField val id: String, @JvmField val state: T, @JvmField val layoutRes: Int, @JvmField val viewClass: Class<out View>)

/**
 * The end user's rows each carry their delivery status and a CellAction, besides their id and
 * props.
 */
class EndUserMessageState(@JvmField val id: String, @JvmField val props: CellProps, @JvmField val status: DeliveryStatus,
    @JvmField val action: CellAction, @JvmField val text: String)
/**
 * Image and file rows share the attachment, its state and the optional attachment settings; only
 * the image row also holds an ImageLoader.
 */
class EndUserImageState(@JvmField val id: String, @JvmField val props: CellProps, @JvmField val status: DeliveryStatus, @JvmField val action: CellAction,
    @JvmField val attachment: Attachment, @JvmField val attachmentState: AttachmentState, @JvmField val attachmentSettings: AttachmentSettings?,
    @JvmField val imageLoader: ImageLoader)
class EndUserFileState(@JvmField val id: String, @JvmField val props: CellProps, @JvmField val status: DeliveryStatus, @JvmField val action: CellAction,
    @JvmField val attachment: Attachment, @JvmField val attachmentState: AttachmentState, @JvmField val attachmentSettings: AttachmentSettings?)

/** [isAction] tells an action message's buttons from an options message's. */
class ActionOptionsState(@JvmField val text: String, @JvmField val agentName: String, @JvmField val bot: Boolean, @JvmField val props: CellProps,
    @JvmField val options: ArrayList<ActionOption>, @JvmField val isAction: Boolean, @JvmField val avatarState: s_2, @JvmField val avatarRenderer: AvatarRenderer)
/**
 * Every agent-side state carries the agent name, bot flag, avatar state and the AvatarRenderer
 * that draws it.
 */
class AgentImageState(@JvmField val imageLoader: ImageLoader, @JvmField val props: CellProps, @JvmField val attachment: Attachment,
    @JvmField val agentName: String, @JvmField val bot: Boolean, @JvmField val avatarState: s_2, @JvmField val avatarRenderer: AvatarRenderer)
class AgentFileState(@JvmField val attachment: Attachment, @JvmField val props: CellProps, @JvmField val agentName: String, @JvmField val bot: Boolean,
    @JvmField val avatarState: s_2, @JvmField val avatarRenderer: AvatarRenderer)
class TypingIndicatorState(@JvmField val props: CellProps, @JvmField val agentName: String, @JvmField val bot: Boolean,
    @JvmField val avatarState: s_2, @JvmField val avatarRenderer: AvatarRenderer)
class AgentMessageState(@JvmField val props: CellProps, @JvmField val text: String, @JvmField val agentName: String, @JvmField val bot: Boolean,
    @JvmField val avatarState: s_2, @JvmField val avatarRenderer: AvatarRenderer)
/**
 * Quick replies are plain strings sharing one listener, with no agent or avatar data.
 */
class ResponseOptionsState(@JvmField val options: ArrayList<String>, @JvmField val listener: ResponseOptionListener, @JvmField val props: CellProps)
/**
 * System rows carry only props and text.
 */
class SystemMessageState(@JvmField val props: CellProps, @JvmField val text: String)

/**
 * One button of an action or options message: its label and the listener that sends its action.
 */
class ActionOption(@JvmField val label: String, @JvmField val listener: ActionClickListener)

class ActionClickListener(private val handler: EventHandler, private val builder: EventBuilder, private val action: MessageAction) : View.OnClickListener {
    // Each click builds a fresh event from the same action. The clicked view is not used.
    override fun onClick(v: View?) = handler.onEvent(builder.action(action))
}

/** Shows an agent's avatar state: the initial on a coloured badge. */
class AvatarRenderer {
    /**
     * Only the text is set, to the state's initial.
     */
    fun render(state: s_2, view: TextView) { view.text = state.initial }
}

/** The "agent is typing" row, always last. */
class TypingIndicatorItem(date: Date, id: String, agent: AgentDetails) : AgentMessage(date, id, agent)
