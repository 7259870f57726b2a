/*
 * Holds Compose UI for a payment error dialog and a wheel-based time picker, plus helpers that map
 * Android key events to values. The dialog picks its title and message from the error type and
 * hands both buttons to ErrorDialogContent. The time picker shows hour and minute wheels in
 * 24-hour mode, or hour, minute and AM/PM wheels in 12-hour mode. In 12-hour mode it converts
 * between the 1–12 dial and the 0–23 hour passed to hasSelection, and keeps the chosen half of the
 * day in local state.
 */
package ui.timepicker

import tormevan.app.R

import android.view.KeyEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ErrorDialogContent
import components.WheelPicker
import components.is24HourFormat
import components.keyFromCode
import errors.PaymentErrorState
import payments.ErrorType
import resources.string
import strings.StringResolver
import strings.resolve
import text.LiteralText
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Shows the error as a dialog whose retry button runs primaryAction and whose close button runs
 * secondaryAction.
 */
@Composable
fun ErrorDialog(error: PaymentErrorState,
                primaryAction: () -> Unit,
                secondaryAction: () -> Unit) {
    // Any error type other than CARD, MERCHANT or RECIPIENT gets an empty title.
    val title = when (error.details.type) {
        ErrorType.CARD -> StringResolver.text(R.string.card_declined_title, arrayOf<Any?>())

        ErrorType.MERCHANT,
        ErrorType.RECIPIENT -> StringResolver.text(R.string.payment_not_accepted_title, arrayOf<Any?>())
        else -> LiteralText("", arrayOf<Any?>().toList())
    }.resolve()

    // The card message takes the card's name and last four digits; MERCHANT and RECIPIENT share
    // one message filled with the relevant name, and a missing party passes null.
    val message = when (error.details.type) {
        ErrorType.CARD -> StringResolver.text(R.string.card_error_message,
            arrayOf<Any?>(error.details.card?.name,
                error.details.card?.last4))

        ErrorType.MERCHANT -> StringResolver.text(R.string.merchant_error_message,
            arrayOf<Any?>(error.details.merchant?.name))

        ErrorType.RECIPIENT -> StringResolver.text(R.string.merchant_error_message,
            arrayOf<Any?>(error.details.recipient?.name))

        else -> LiteralText("", arrayOf<Any?>().toList())
    }.resolve()

    val buttonText = string(R.string.error_dialog_retry)

    ErrorDialogContent(title = title,
        message = message,
        buttonText = buttonText,
        secondaryButtonText = string(R.string.error_dialog_close),
        hasOutlinedButton = true,
        action = primaryAction,
        secondaryAction = secondaryAction)
}

/**
 * Reports picks as 0–23 hours through hasSelection and as minute values through
 * minutesHasSelection; the caller is expected to feed the new value back in as time.
 */
@Composable
fun TimePicker(
    time: LocalDateTime,
    localSettingTab: String,
    hasSelection: (Int) -> Unit,
    minutesHasSelection: (Int) -> Unit,
    minuteInterval: Int
) {
    Row {
        val is24h = is24HourFormat()
        // With minuteInterval 15 this gives 0, 15, 30, 45; Kotlin's step needs a positive
        // interval. The list is rebuilt only when the interval changes.
        val minutes = remember(minuteInterval) { (0 until 60 step minuteInterval).toList() }
        if (is24h) {
            val hours = remember { (0..23).toList() }
            WheelPicker(
                modifier = Modifier.weight(1f),
                label = { it.toString().padStart(2, '0') },
                selection = time.hour,
                hasSelection = hasSelection,
                options = hours,
                alignment = Alignment.CenterEnd,
                itemSpacing = PaddingValues(end = 24.dp),
                visibleItemsCount = 11,
                showEffect = true,
            )
            WheelPicker(
                modifier = Modifier.weight(1f),
                label = { it.toString().padStart(2, '0') },
                selection = time.minute,
                hasSelection = minutesHasSelection,
                options = minutes,
                alignment = Alignment.CenterStart,
                itemSpacing = PaddingValues(start = 24.dp),
                visibleItemsCount = 30,
                showEffect = true,
            )
        } else {
            val hours = remember { (1..12).toList() }
            // Maps a 0–23 hour onto the 12-hour dial: 0 shows as 12, 12 stays 12, and 13 shows as
            // 1.
            val hour = remember(time.hour) { if (time.hour < 12) if (time.hour != 0) time.hour else 12 else if (time.hour != 12) time.hour - 12 else 12 }
            // Set from the half of the day of time, again whenever time crosses noon; in between
            // only the period wheel changes it.
            var localSetting by remember(time.hour < 12) { mutableStateOf(if (time.hour < 12) "am" else "pm") }
            // The selected dial hour is shifted by 12 when the period is "pm", so 5 gives 17 and
            // 12 gives 12, while 12 in "am" gives 0.
            WheelPicker(
                modifier = Modifier.weight(1f),
                label = { it.toString() },
                selection = hour,
                hasSelection = {
                    // 12 on the dial is hour 0 of its half of the day
                    val hourOfHalfDay = it % 12
                    hasSelection(if (localSetting == "pm") hourOfHalfDay + 12 else hourOfHalfDay)
                },
                options = hours,
                alignment = Alignment.Center,
                visibleItemsCount = 6,
                showEffect = true,
            )

            WheelPicker(
                modifier = Modifier.weight(1f),
                label = { it.toString().padStart(2, '0') },
                selection = time.minute,
                hasSelection = minutesHasSelection,
                options = minutes,
                alignment = Alignment.Center,
                visibleItemsCount = 30,
                showEffect = true,
            )
            // Localized labels for the "am" and "pm" options
            val periodLabels = remember(localSettingTab) {
                // The tab string is used as both the language and the country of the locale, so
                // the AM/PM labels follow it rather than the device locale.
                val locale = Locale(localSettingTab.lowercase(Locale.US),
                    localSettingTab.uppercase(Locale.US))
                // Formatting a morning hour and an afternoon hour with the "a" pattern yields the
                // locale's two period markers, in am, pm order.
                val formatter = DateTimeFormatter.ofPattern("a", locale)
                val startString = LocalDateTime.parse("2024-01-01T01:00:00").format(formatter)
                val placeholders = LocalDateTime.parse("2024-01-01T13:00:00").format(formatter)
                listOf(startString, placeholders)
            }
            // Switching the period keeps the hour within its half of the day and moves it to the
            // other half: 15 with "am" picked gives 3, and 3 with "pm" gives 15.
            WheelPicker(
                modifier = Modifier.weight(1f),
                label = { if (it == "am") periodLabels[0] else periodLabels[1] },
                selection = localSetting,
                hasSelection = {
                    localSetting = it
                    val hourOfHalfDay = time.hour % 12
                    hasSelection(if (it == "pm") hourOfHalfDay + 12 else hourOfHalfDay)
                },
                options = listOf("am", "pm"),
                alignment = Alignment.Center,
                visibleItemsCount = 1,
            )
        }
    }
}

/**
 * Converts the event's Android key code with keyFromCode.
 */
fun keyOf(event: KeyEvent): Long = keyFromCode(event.keyCode)

// Key event type code: 2 for key down, 1 for key up, 0 for anything else
fun keyEventType(event: KeyEvent): Int {
    return when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
