/*
 * Checks how MessagingActivity renders a MessagingState and which events its views send back to
 * the view model. Each test sets a state, a tooltip, a menu or a dialog on the model. It then
 * reads the cells the screen built and the row views inside the scroll view, clicks views, and
 * inspects model.events in the order they were sent. Most effects are checked right after the
 * value is set. The delayed progress bar and the rebuilt menu need the looper to run first.
 */
package messaging

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import cells.MessagingState
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tormevan.app.R
import support.idle
import typing.TypingState
import zendesk.classic.messaging.MessagingActivity
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MessagingScreenTest {
    private val screen = Robolectric.buildActivity(MessagingActivity::class.java).setup().get()
    private val model = screen.viewModel
    private val ann = AgentDetails("a1", "Ann", false)
    private val at = Date(0)

    /**
     * Wraps the items, typing state and connection in one MessagingState and sets it on the view
     * model; the third field is always null here.
     */
    private fun post(vararg items: MessageItem, typing: TypingState? = null, connection: ConnectionState? = null) =
        model.state.setValue(MessagingState(items.toList(), typing, null, connection))
    /**
     * Rows are the children of the content view inside the ScrollView at child index 2, one per
     * rendered cell.
     */
    private fun rows() = ((screen.r.getChildAt(2) as ScrollView).getChildAt(0) as ViewGroup).let { l -> List(l.childCount) { l.getChildAt(it) } }
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.buttons() = requireViewById<ViewGroup>(R.id.cell_options).let { l -> List(l.childCount) { l.getChildAt(it) as Button } }

    @Test fun cellsFollowTheirNeighbours() {
        post(AgentTextMessage(at, "1", ann, "Hi"), AgentTextMessage(at, "2", ann, "there"), UserTextMessage(at, "3", DeliveryStatus.DELIVERED, "Yo"),
            AgentTextMessage(at, "4", ann, "Ok"), AgentTextMessage(at, "5", AgentDetails("b", "Bob", true), "Hey"))
        // Agent text messages share one layout and the user's text uses another; the ids are
        // compared as given.
        assertEquals(listOf(0x7f0d013b, 0x7f0d013b, 0x7f0d0140, 0x7f0d013b, 0x7f0d013b), screen.r.b.cells.map { it.layoutRes })
        val f = screen.k.propsFactory
        // Rule traced on Ann, Ann, you, Ann, Bob: the label shows unless the row above is the same
        // agent (row 1 hides it); the avatar shows unless the row below is the same agent (row 0
        // hides it); grouped spacing is used only when the next row is also an agent (rows 0 and
        // 3, since Bob follows row 3).
        val expected = listOf(listOf(View.VISIBLE, f.groupedSpacing, View.INVISIBLE), listOf(View.GONE, f.separatedSpacing, View.VISIBLE),
            listOf(View.VISIBLE, f.separatedSpacing, View.INVISIBLE), listOf(View.VISIBLE, f.groupedSpacing, View.VISIBLE),
            listOf(View.VISIBLE, f.separatedSpacing, View.VISIBLE))
        // Rows without a label or avatar view, such as the user's, fall back to VISIBLE and
        // INVISIBLE so they fit the same table.
        assertEquals(expected, rows().map { listOf(it.findViewById<View>(R.id.cell_label)?.visibility ?: View.VISIBLE, it.paddingBottom,
            it.findViewById<View>(R.id.cell_avatar)?.visibility ?: View.INVISIBLE) })
        // The avatar shows the first letter of the agent's name.
        assertEquals(listOf("Ann", "Hi", "A"), rows()[0].let { listOf(it.text(R.id.cell_label), it.text(R.id.cell_text), it.text(R.id.cell_avatar)) })
        assertEquals("Yo", rows()[2].text(R.id.cell_text))
        model.state.value = MessagingState(null, null, null, null)
        assertTrue(rows().isEmpty())
    }

    @Test fun typingAgentComesLast() {
        post(UserTextMessage(at, "1", DeliveryStatus.FAILED, "Yo"), typing = TypingState(true, null))
        // A typing agent adds a typing_indicator cell after every message; with no agent in
        // TypingState its label reads "Agent".
        assertEquals(listOf("1", "typing_indicator"), screen.r.b.cells.map { it.id })
        assertEquals(0x7f0d0145, screen.r.b.cells[1].layoutRes)
        assertEquals("Agent", rows()[1].text(R.id.cell_label))
        // Tapping a failed message sends a MessageTapEvent for it.
        rows()[0].performClick()
        assertEquals("1", (model.events.single() as MessageTapEvent).message.id)
    }

    @Test fun optionsSendWhatIsPicked() {
        val call = MessageAction("Call")
        post(AgentActionMessage(at, "1", ann, "Pick", listOf(MessageAction("Mail"), call)), AgentOptionsMessage(at, "2", ann, "Or", listOf(call)),
            ResponseOptionsItem(at, "3", arrayListOf("Yes", "No")))
        // Action and options messages share a layout; response options use their own.
        assertEquals(listOf(0x7f0d0138, 0x7f0d0138, 0x7f0d0142), screen.r.b.cells.map { it.layoutRes })
        assertEquals(listOf("Mail", "Call"), rows()[0].buttons().map { it.text.toString() })
        // A button sends the MessageAction it shows, a response option sends its text, and events
        // arrive in click order.
        rows()[1].buttons().single().performClick()
        rows()[2].buttons()[1].performClick()
        assertEquals(call, (model.events[0] as ActionEvent).action)
        assertEquals("No", (model.events[1] as OptionEvent).option)
        // Once the stacked flag is set, response options are drawn with another layout.
        screen.k.stacked = true
        post(ResponseOptionsItem(at, "3", arrayListOf("Yes")))
        assertEquals(0x7f0d0143, screen.r.b.cells.single().layoutRes)
    }

    @Test fun progressShowsAfterItsDelayOnce() {
        val bar = screen.r.a
        // Posting a state leaves the progress bar hidden at first instead of showing it at once.
        post()
        val task = bar.e
        assertEquals(View.GONE, bar.visibility)
        // Advancing that looper by 200 ms runs the delayed show.
        shadowOf(bar.d.looper).idleFor(Duration.ofMillis(200))
        assertEquals(View.VISIBLE, bar.visibility)
        // A second post must not schedule again, so the value captured before is still the same
        // object.
        post()
        assertTrue(task === bar.e)
    }

    @Test fun bannerFollowsTheConnection() {
        val banner = screen.r.c
        post(connection = ConnectionState.DISCONNECTED)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, "No connection"), listOf(banner.visibility, banner.retryButton.visibility, banner.label.text.toString()))
        banner.retryButton.performClick()
        assertTrue(model.events.single() is RetryEvent)
        post(connection = ConnectionState.RECONNECTING)
        assertEquals(listOf(View.VISIBLE, View.GONE, "Reconnecting…"), listOf(banner.visibility, banner.retryButton.visibility, banner.label.text.toString()))
        // Once hidden by hand, the banner stays hidden for a repeat of RECONNECTING, but a
        // different state such as FAILED shows it again.
        banner.hide()
        post(connection = ConnectionState.RECONNECTING)
        assertEquals(View.GONE, banner.visibility)
        post(connection = ConnectionState.FAILED)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(banner.visibility, banner.retryButton.visibility))
        post(connection = ConnectionState.CONNECTED)
        assertEquals(View.GONE, banner.visibility)
    }

    @Test fun tooltipShowsItsText() {
        model.tooltip.value = Tooltip("Copied")
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test fun actionBarRebuildsTheMenu() {
        model.menu.value = listOf("Copy transcript")
        // The menu is rebuilt on the looper, so it is read after idle.
        idle()
        assertEquals("Copy transcript", shadowOf(screen).optionsMenu.getItem(0).title.toString())
    }

    private fun dialog(type: DialogType): android.app.Dialog {
        model.dialog.value = DialogContent("T", "M", type, "d")
        return ShadowDialog.getLatestDialog()
    }
    private fun View.click(id: Int) = requireViewById<View>(id).performClick()

    @Test fun confirmDialogAnswersOnce() {
        model.dialog.value = null
        assertNull(ShadowDialog.getLatestDialog())
        // Runs the dialog once per button; removeAt(0) empties the events so the second pass sees
        // only its own.
        for (positive in listOf(true, false)) {
            val d = dialog(DialogType.CONFIRM)
            val v = d.window!!.decorView
            assertEquals(listOf("T", "M", "No", "Yes"), listOf(R.id.dialog_title, R.id.dialog_message, R.id.dialog_negative_button, R.id.dialog_positive_button).map { v.text(it) })
            // Either button closes the dialog and sends one result with the answer, the dialog
            // type, no email and the details string.
            v.click(if (positive) R.id.dialog_positive_button else R.id.dialog_negative_button)
            assertFalse(d.isShowing)
            val e = model.events.removeAt(0) as DialogResultEvent
            assertEquals(listOf(positive, DialogType.CONFIRM, null, "d"), listOf(e.positive, e.type, e.email, e.details))
        }
    }

    @Test fun emailDialogSendsOnlyAnAddress() {
        val d = dialog(DialogType.EMAIL)
        val v = d.window!!.decorView
        val layout = v.requireViewById<TextInputLayout>(R.id.dialog_input_layout)
        assertEquals(listOf(View.VISIBLE, "Email", "Cancel", "Send"), listOf(layout.visibility, layout.hint.toString(), v.text(R.id.dialog_negative_button), v.text(R.id.dialog_positive_button)))
        val field = v.requireViewById<TextView>(R.id.dialog_input_field)
        // An empty or malformed address shows the input error and keeps the dialog open without
        // sending any event.
        for (bad in listOf("", "abc")) {
            field.text = bad
            v.click(R.id.dialog_positive_button)
            assertEquals("Enter a valid email address", layout.error.toString())
            assertTrue(d.isShowing && model.events.isEmpty())
        }
        field.text = "a@b.co"
        v.click(R.id.dialog_positive_button)
        assertEquals("a@b.co", (model.events.single() as DialogResultEvent).email)
        assertFalse(d.isShowing)
    }
}
