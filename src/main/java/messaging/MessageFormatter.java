/*
 * Turns one user or agent message into one transcript line, stamped with the message time
 * formatted by DateUtils and always laid out with Locale.US; TranscriptBuilder calls it once per
 * message.
 */
package messaging;

import tormevan.app.R;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;

public final class MessageFormatter {
    public final Context context;
    public final DateTimeSettings settings;

    public MessageFormatter(Context context, DateTimeSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public final String formatEndUserLine(UserMessage message, String text) {
        final Date date = message.timestamp;
        final String label = this.context.getString(R.string.transcript_you);
        String failedPrefix = "";
        if (message.status == DeliveryStatus.FAILED) {
            final Context context = this.context;
            failedPrefix = context.getString(R.string.message_failed) + " ";
        }

        // With no failure the prefix is empty, so the line reads date, space, the transcript_you
        // label, colon, text; a FAILED message gets the message_failed string plus one space
        // inserted before that label.
        final String format = "%s %s%s: %s";
        final Object[] args = new Object[4];
        args[0] = DateUtils.formatDateTime(this.settings.context, date.getTime(), 131093);
        args[1] = failedPrefix;
        args[2] = label;
        args[3] = text;

        return String.format(Locale.US, format, args);
    }

    public final String formatAgentLine(AgentMessage message, String text) {
        final Date date = message.timestamp;
        final AgentDetails agent = message.agent;
        // The agent label is the agent name with " [bot]" appended for bots, so a bot named Help
        // is shown as "Help [bot]".
        final StringBuilder sb = new StringBuilder(agent.name);
        if (agent.bot) {
            sb.append(" [bot]");
        }

        String accountID = sb.toString();

        return String.format(Locale.US, "%s %s: %s", new Object[] { DateUtils.formatDateTime(this.settings.context, date.getTime(), 131093), accountID, text });
    }
}
