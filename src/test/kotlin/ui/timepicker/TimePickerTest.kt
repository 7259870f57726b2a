/*
 * Renders the payment error dialog and the time picker under Robolectric and drives them by
 * clicking their texts. Each callback appends to picked, so a test reads which callbacks fired, in
 * what order and with what values. JUnit makes a fresh instance per test, so the list starts
 * empty.
 */
package ui.timepicker

import android.provider.Settings
import android.view.KeyEvent
import androidx.compose.runtime.*
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import errors.PaymentErrorState
import errors.PaymentErrorState.*
import java.time.LocalDateTime
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.ErrorType
import support.*

@RunWith(RobolectricTestRunner::class)
class TimePickerTest {
    private val time = LocalDateTime.parse("2024-05-01T15:30:00")
    private val picked = mutableListOf<Int>()

    // Texts of the selected nodes, in tree order; single throws if a selected node has more or
    // fewer than one text.
    private fun ViewRootForTest.selected() = nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
        .map { it.config[SemanticsProperties.Text].single().text }

    @Test fun cardErrorNamesTheCardAndActsOnItsButtons() {
        val card = PaymentErrorState(Details(ErrorType.CARD, card = Card("Visa", "4242")))
        // Retry appends 1 and close appends 2, so picked shows that both fired and in button
        // order.
        val root = showCompose { ErrorDialog(card, { picked += 1 }, { picked += 2 }) }
        assertEquals(listOf("Card declined", "Your Visa card ending in 4242 was declined.", "Try again", "Close"), root.texts())
        click(root.byText("Try again"))
        click(root.byText("Close"))
        assertEquals(listOf(1, 2), picked)
    }

    @Test fun merchantRecipientAndOtherErrorsPickTheirTexts() {
        val root = showCompose {
            ErrorDialog(PaymentErrorState(Details(ErrorType.MERCHANT, merchant = Party("Acme"))), {}, {})
            ErrorDialog(PaymentErrorState(Details(ErrorType.RECIPIENT, recipient = Party("Bo"))), {}, {})
            ErrorDialog(PaymentErrorState(Details(ErrorType.GENERIC)), {}, {})
        }
        val named = listOf("Acme", "Bo").flatMap { listOf("Payment not accepted", "$it can't accept this payment right now.") }
        // The button labels, repeated by each dialog, are dropped, and the generic error leaves
        // two empty texts.
        assertEquals(named + listOf("", ""), root.texts().filter { it != "Try again" && it != "Close" })
    }

    @Test fun twelveHourPickerMapsDialAndPeriodToTheHourOfTheDay() {
        // Hours go in as the hour of the day and minutes as 100 plus the minute, which keeps both
        // apart in one list.
        val root = showCompose { TimePicker(time, "en", { picked += it }, { picked += 100 + it }, 15) }
        assertEquals(listOf("3", "30", "PM"), root.selected())
        assertEquals(listOf("00", "15", "30", "45", "AM", "PM"), root.texts().takeLast(6))
        click(root.byText("12"))
        click(root.byText("AM"))
        click(root.byText("12"))
        click(root.byText("45"))
        // time stays 15:30 because nothing feeds the picks back. 12 under PM gives 12, AM with the
        // dial on 3 gives 3, 12 under AM gives 0, and 45 gives 145.
        assertEquals(listOf(12, 3, 0, 145), picked)
    }

    @Test fun periodFollowsATimeThatCrossesNoon() {
        var shown by mutableStateOf(time.withHour(10))
        val root = showCompose { TimePicker(shown, "en", { picked += it }, {}, 15) }
        shown = time
        // Sends the write out of the global snapshot so the composition sees it and recomposes.
        Snapshot.sendApplyNotifications()
        idle()
        // The period followed the time from 10:00 AM to 15:30 PM, so clicking 4 then gives 16.
        assertEquals(listOf("3", "30", "PM"), root.selected())
        click(root.byText("4"))
        assertEquals(listOf(16), picked)
    }

    @Test fun twentyFourHourPickerShowsEveryHour() {
        // Setting the system 12/24 option to 24 gives a dial of two-digit hours with no period.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.System.TIME_12_24, "24")
        val root = showCompose { TimePicker(time, "en", { picked += it }, {}, 15) }
        assertEquals(listOf("15", "30"), root.selected())
        click(root.byText("07"))
        assertEquals(listOf(7), picked)
    }

    @Test fun zeroMinuteIntervalIsRejected() {
        assertThrows(IllegalArgumentException::class.java) { showCompose { TimePicker(time, "en", {}, {}, 0) } }
    }

    @Test fun keysMapToComposeCodesAndTypes() {
        // KEYCODE_A is 29, packed into the upper 32 bits of the Long.
        assertEquals(29L shl 32, keyOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
        assertEquals(listOf(2, 1, 0), listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP, KeyEvent.ACTION_MULTIPLE).map { keyEventType(KeyEvent(it, 0)) })
    }
}
