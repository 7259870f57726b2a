/*
 * Checks how MessageFormatter writes single transcript lines and how TranscriptBuilder joins
 * pending and sent items into one newline-separated transcript. Each expected line starts with a
 * timestamp formatted by DateUtils with the flags in d, which the formatter is expected to use as
 * well.
 */
package messaging

import android.text.format.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TranscriptTest {
    private val context = RuntimeEnvironment.getApplication()
    private val formatter = MessageFormatter(context, DateTimeSettings(context))
    private val bot = AgentDetails("b", "Support", true)
    private val t1 = Date(1_710_410_700_000)
    /**
     * t2 is one minute after t1.
     */
    private val t2 = Date(t1.time + 60_000)
    private fun d(t: Date) = DateUtils.formatDateTime(context, t.time, 131093)

    @Test fun endUserLinesTellFailures() {
        assertEquals("${d(t1)} You: Hi", formatter.formatEndUserLine(UserTextMessage(t1, "1", DeliveryStatus.DELIVERED, "Hi"), "Hi"))
        // A failed delivery adds "Failed" before the sender.
        assertEquals("${d(t1)} Failed You: Hi", formatter.formatEndUserLine(UserTextMessage(t1, "1", DeliveryStatus.FAILED, "Hi"), "Hi"))
    }

    @Test fun agentLinesTellBots() {
        // Bots get " [bot]" after their name; people do not.
        assertEquals("${d(t1)} Support [bot]: Hello", formatter.formatAgentLine(AgentTextMessage(t1, "1", bot, "Hello"), "Hello"))
        assertEquals("${d(t1)} Ann: Hello", formatter.formatAgentLine(AgentTextMessage(t1, "1", AgentDetails("a", "Ann", false), "Hello"), "Hello"))
    }

    @Test fun transcriptIsInTimeOrder() {
        val builder = TranscriptBuilder(formatter)
        assertEquals("", builder.buildTranscript())
        builder.pendingItems += listOf(UserTextMessage(t2, "2", DeliveryStatus.PENDING, "b"), UserFileMessage(t2, "3", DeliveryStatus.PENDING, Attachment("f.pdf", null), AttachmentState.UPLOADING))
        builder.sentItems += listOf(AgentTextMessage(t1, "1", bot, "a"), DatedEvent(t2), AgentOptionsMessage(t2, "4", bot, "Pick", emptyList()),
            AgentImageMessage(t2, "5", bot, Attachment("p.png", null)))
        // Lines are in time order, and at equal times the pending items come before the sent ones;
        // files and images are written by attachment name, and the dated event gives a bare "You".
        assertEquals(listOf("${d(t1)} Support [bot]: a", "${d(t2)} You: b", "${d(t2)} You: f.pdf", "${d(t2)} You", "${d(t2)} Support [bot]: Pick",
            "${d(t2)} Support [bot]: p.png"), builder.buildTranscript().split("\n"))
    }
}
