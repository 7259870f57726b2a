/*
 * Compose building blocks for dialogs and pickers: an error dialog body, a scrollable wheel picker
 * and two small platform helpers. The wheel picker keeps its own selected value, seeded from the
 * caller's, and reports each tap back through a callback. It scrolls so the selected row sits near
 * the middle. The helpers read the device's 24-hour time setting from the current context and map
 * a platform key code to a Compose key code.
 */
package components

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** An error's title and message over its primary button and a secondary one, outlined when [hasOutlinedButton]. */
@Composable
fun ErrorDialogContent(
    title: String, message: String, buttonText: String, secondaryButtonText: String, hasOutlinedButton: Boolean,
    action: () -> Unit, secondaryAction: () -> Unit,
) = Column(Modifier.padding(24.dp)) {
    // Title first in the h6 style, so it reads above the message.
    Text(title, style = MaterialTheme.typography.h6)
    // Vertical padding spaces the message from the title above and the buttons below.
    Text(message, Modifier.padding(vertical = 16.dp))
    Button(action, Modifier.fillMaxWidth()) { Text(buttonText) }
    // Only the secondary button's look depends on hasOutlinedButton; both variants call
    // secondaryAction.
    if (hasOutlinedButton) OutlinedButton(secondaryAction, Modifier.fillMaxWidth()) { Text(secondaryButtonText) }
    else TextButton(secondaryAction, Modifier.fillMaxWidth()) { Text(secondaryButtonText) }
}

/**
 * Every row has this height, so the picker height and the scroll offsets are whole multiples of
 * it.
 */
private val itemHeight = 40.dp

/**
 * A wheel of [options], [visibleItemsCount] rows high, starting at [selection]; picking a row selects it and reports it
 * through [hasSelection]. With [showEffect] the rows not selected are dimmed.
 */
@Composable
fun <T> WheelPicker(
    modifier: Modifier, label: (T) -> String, selection: T, hasSelection: (T) -> Unit, options: List<T>, alignment: Alignment,
    itemSpacing: PaddingValues = PaddingValues(0.dp), visibleItemsCount: Int, showEffect: Boolean = false,
) {
    // Keyed on selection, so a new value from the caller replaces the local one; taps change it
    // only locally until then.
    var selected by remember(selection) { mutableStateOf(selection) }
    val scroll = rememberScrollState()
    // Found by equals; -1 when selected is not among options, which the clamp below turns into a
    // scroll to the top.
    val index = options.indexOf(selected)
    // scrollTo works in pixels, so the row height is converted once for the current density.
    val rowPx = with(LocalDensity.current) { itemHeight.roundToPx() }
    // Puts the selected row in the middle. With 5 visible rows and index 7, the offset is (7 − 2)
    // × rowPx; index 1 gives −1, clamped to 0. Reruns only when index changes.
    LaunchedEffect(index) { scroll.scrollTo((index - visibleItemsCount / 2).coerceAtLeast(0) * rowPx) }
    // The viewport shows visibleItemsCount rows, e.g. 5 × 40dp = 200dp, and scrolls through the
    // rest.
    Column(modifier.height(itemHeight * visibleItemsCount).verticalScroll(scroll)) {
        options.forEach { option ->
            Box(Modifier.fillMaxWidth().height(itemHeight).padding(itemSpacing).selectable(option == selected) {
                // Updated before the callback, so highlight and scroll follow the tap even if the
                // caller keeps passing the old selection.
                selected = option
                hasSelection(option)
            }, contentAlignment = alignment) {
                // Rows other than the selected one fade to 0.4 alpha only with showEffect;
                // otherwise all rows are opaque.
                Text(label(option), Modifier.alpha(if (showEffect && option != selected) 0.4f else 1f))
            }
        }
    }
}

/**
 * Composable because it reads LocalContext.
 */
@Composable
fun is24HourFormat() = DateFormat.is24HourFormat(LocalContext.current)

/** Compose's key code of platform key [code]. */
fun keyFromCode(code: Int) = Key(code).keyCode
