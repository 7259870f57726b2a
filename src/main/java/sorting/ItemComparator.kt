package sorting

import messaging.EventItem
import messaging.MessageItem
import messaging.TimelineItem

/** Orders timeline items by time ([tag] 12 is the only kind). */
class ItemComparator(@JvmField val tag: Int) : Comparator<TimelineItem> {
    override fun compare(a: TimelineItem, b: TimelineItem) = time(a).compareTo(time(b))

    private fun time(item: TimelineItem) = if (item is EventItem) item.date else (item as MessageItem).timestamp
}
