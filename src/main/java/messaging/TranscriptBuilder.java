/*
 * Builds a plain-text transcript of a conversation. pendingItems and sentItems are merged into one
 * list and sorted with the shared byTime comparator. Each item is then turned into a line through
 * MessageFormatter, and the lines are joined by newlines. Callers fill the two public lists before
 * calling buildTranscript. Items of a type formatMessage does not handle become empty lines and
 * are dropped.
 */
package messaging;

import tormevan.app.R;

import android.content.Context;
import android.text.format.DateUtils;

import collections.Lists;
import sorting.ItemComparator;
import text.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class TranscriptBuilder {

    public static final ItemComparator byTime = new ItemComparator(12);

    public final MessageFormatter formatter;
    public final ArrayList<TimelineItem> pendingItems;
    public final ArrayList<TimelineItem> sentItems;

    public TranscriptBuilder(MessageFormatter formatter) {
        this.formatter = formatter;
        this.pendingItems = new ArrayList<>();
        this.sentItems = new ArrayList<>();
    }

    public final String buildTranscript() {
        // Capacity is the combined size. Pending items go in first, and because Collections.sort
        // is stable, a pending item and a sent item that compare equal keep that order.
        ArrayList<TimelineItem> messageList = new ArrayList<>(sentItems.size() + pendingItems.size());
        messageList.addAll(pendingItems);
        messageList.addAll(sentItems);

        // With no items at all the result is the empty string.
        if (Lists.isEmpty(messageList)) {
            return "";
        }

        Collections.sort(messageList, byTime);
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < messageList.size(); i++) {
            TimelineItem message = messageList.get(i);
            String line = formatMessage(message);
            // Lines for which Strings.hasLength fails, such as the empty string formatMessage
            // returns for unhandled types, are skipped without a separator.
            if (!Strings.hasLength(line)) {
                continue;
            }
            stringBuilder.append(line);
            // A newline follows each appended line except the one at the last index, so lines A,
            // B, C give A, newline, B, newline, C.
            if (i >= messageList.size() - 1) {
                continue;
            }
            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }

    /**
     * Dispatches on the item's type. Event items become a date plus the transcript_you label.
     * Agent and user messages go to formatAgentLine or formatEndUserLine with their text, or with
     * their attachment name for image and file messages. Anything else yields the empty string.
     */
    private String formatMessage(TimelineItem message) {
        String line = "";
        MessageFormatter formatter = this.formatter;
        if (message instanceof EventItem) {
            EventItem eventItem = (EventItem) message;
            Context context = formatter.context;
            if (eventItem instanceof DatedEvent) {
                Date date = ((DatedEvent) eventItem).date;
                line = String.format(Locale.US, "%s %s", DateUtils.formatDateTime(context, date.getTime(), 131093), context.getString(R.string.transcript_you));
            }
            // An item that is both a DatedEvent and a StampedEvent ends up with the StampedEvent
            // date, because this check runs second.
            if (eventItem instanceof StampedEvent) {
                Date date = ((StampedEvent) eventItem).date;
                line = String.format(Locale.US, "%s %s", DateUtils.formatDateTime(context, date.getTime(), 131093), context.getString(R.string.transcript_you));
            }
        } else if (message instanceof MessageItem) {
            MessageItem chatLogItem = (MessageItem) message;
            if (chatLogItem instanceof AgentMessage) {
                AgentMessage agentMessage = (AgentMessage) chatLogItem;
                if (agentMessage instanceof AgentTextMessage) {
                    AgentTextMessage agentChatMessage = (AgentTextMessage) agentMessage;
                    line = formatter.formatAgentLine(agentMessage, agentChatMessage.text);
                } else if (agentMessage instanceof AgentImageMessage) {
                    AgentImageMessage agentImageMessage = (AgentImageMessage) agentMessage;
                    line = formatter.formatAgentLine(agentMessage, agentImageMessage.attachment.name);
                } else if (agentMessage instanceof AgentFileMessage) {
                    AgentFileMessage agentFileMessage = (AgentFileMessage) agentMessage;
                    line = formatter.formatAgentLine(agentMessage, agentFileMessage.attachment.name);
                } else if (agentMessage instanceof AgentOptionsMessage) {
                    line = formatter.formatAgentLine(agentMessage, ((AgentOptionsMessage) agentMessage).text);
                }
            } else if (chatLogItem instanceof UserMessage) {
                UserMessage endUserMessage = (UserMessage) chatLogItem;
                if (endUserMessage instanceof UserTextMessage) {
                    UserTextMessage textMessage = (UserTextMessage) endUserMessage;
                    line = formatter.formatEndUserLine(endUserMessage, textMessage.text);
                } else if (endUserMessage instanceof UserImageMessage) {
                    UserImageMessage imageMessage = (UserImageMessage) endUserMessage;
                    line = formatter.formatEndUserLine(endUserMessage, imageMessage.attachment.name);
                } else if (endUserMessage instanceof UserFileMessage) {
                    UserFileMessage fileMessage = (UserFileMessage) endUserMessage;
                    line = formatter.formatEndUserLine(endUserMessage, fileMessage.attachment.name);
                }
            }
        }
        return line;
    }
}
