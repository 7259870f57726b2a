/*
 * Models the chat timeline as a class tree. Event items carry a date. Message items carry a
 * timestamp and an id, and split into agent messages, which carry the sender's AgentDetails, and
 * user messages, which carry a DeliveryStatus. Options and system items sit beside them.
 * Attachments, their upload state, connection states, tooltips and date settings support these
 * entries.
 */
package messaging

import android.content.Context
import java.util.Date

/** An entry of the chat timeline: a message or an event. */
abstract class TimelineItem

/**
 * Open, so the two dated kinds below add a type but no fields.
 */
open class EventItem(@JvmField val date: Date) : TimelineItem()
class DatedEvent(date: Date) : EventItem(date)
class StampedEvent(date: Date) : EventItem(date)

/**
 * Every message, agent or user, has a timestamp and an id.
 */
abstract class MessageItem(@JvmField val timestamp: Date, @JvmField val id: String) : TimelineItem()

class AgentDetails(@JvmField val id: String, @JvmField val name: String, @JvmField val bot: Boolean)

/**
 * Each agent message names its sender; AgentDetails.bot marks an automated one.
 */
abstract class AgentMessage(timestamp: Date, id: String, @JvmField val agent: AgentDetails) : MessageItem(timestamp, id)
class AgentTextMessage(timestamp: Date, id: String, agent: AgentDetails, @JvmField val text: String) : AgentMessage(timestamp, id, agent)
class AgentImageMessage(timestamp: Date, id: String, agent: AgentDetails, @JvmField val attachment: Attachment) : AgentMessage(timestamp, id, agent)
class AgentFileMessage(timestamp: Date, id: String, agent: AgentDetails, @JvmField val attachment: Attachment) : AgentMessage(timestamp, id, agent)
/**
 * Actions and options are both MessageAction lists and differ only by class.
 */
class AgentActionMessage(timestamp: Date, id: String, agent: AgentDetails, @JvmField val text: String, @JvmField val actions: List<MessageAction>) : AgentMessage(timestamp, id, agent)
class AgentOptionsMessage(timestamp: Date, id: String, agent: AgentDetails, @JvmField val text: String, @JvmField val options: List<MessageAction>) : AgentMessage(timestamp, id, agent)
class MessageAction(@JvmField val label: String)

/**
 * User messages add a delivery status for their send state.
 */
abstract class UserMessage(timestamp: Date, id: String, @JvmField val status: DeliveryStatus) : MessageItem(timestamp, id)
class UserTextMessage(timestamp: Date, id: String, status: DeliveryStatus, @JvmField val text: String) : UserMessage(timestamp, id, status)
/**
 * attachmentState tracks the upload apart from delivery status.
 */
class UserImageMessage(timestamp: Date, id: String, status: DeliveryStatus, @JvmField val attachment: Attachment, @JvmField val attachmentState: AttachmentState) : UserMessage(timestamp, id, status)
class UserFileMessage(timestamp: Date, id: String, status: DeliveryStatus, @JvmField val attachment: Attachment, @JvmField val attachmentState: AttachmentState) : UserMessage(timestamp, id, status)

/**
 * Options are plain strings; an OptionEvent reports the one picked.
 */
class ResponseOptionsItem(timestamp: Date, id: String, @JvmField val options: ArrayList<String>) : MessageItem(timestamp, id)
class SystemItem(timestamp: Date, id: String, @JvmField val text: String) : MessageItem(timestamp, id)

/**
 * uri may be null; ImageLoader then sets no image.
 */
class Attachment(@JvmField val name: String, @JvmField val uri: String?)
enum class AttachmentState { UPLOADING, UPLOADED, FAILED }
class AttachmentSettings

enum class DeliveryStatus { PENDING, DELIVERED, FAILED }

/** By ordinal: 0, 1 and 4 hide the connection banner; 2 and 5 show it, 3 with retry. */
enum class ConnectionState { UNKNOWN, CONNECTED, RECONNECTING, DISCONNECTED, CONNECTING, FAILED }

/**
 * CharSequence, so styled text is kept.
 */
class Tooltip(@JvmField val text: CharSequence)

class DateTimeSettings(@JvmField val context: Context)
