/*
 * Compose pieces for a saved payment method. One is a flat card outlined in a given colour. The
 * other is a row with the brand icon and label that reports its measured height in dp through a
 * MutableState, so a caller can size other content to match.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.payment.SavedPaymentMethod

/** A flat card bordered in [colors]. */
@Composable
fun SectionCard(colors: Color, content: @Composable () -> Unit) = Card(border = BorderStroke(1.dp, colors), elevation = 0.dp, content = content)

/** The method's icon and label in a row whose height goes into [heightState]. */
@Composable
fun SavedPaymentMethodRow(method: SavedPaymentMethod, heightState: MutableState<Dp>) {
    // Density is read during composition because the onSizeChanged callback runs outside it and
    // needs density to turn pixels into dp.
    val density = LocalDensity.current
    // onSizeChanged comes after padding, so it measures inside the 12 dp padding. For example, 96
    // px at density 2 stores 48 dp.
    Row(Modifier.fillMaxWidth().padding(12.dp).onSizeChanged { heightState.value = with(density) { it.height.toDp() } },
        verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so only the label is announced.
        Image(painterResource(method.iconRes), null)
        Text(method.label, Modifier.padding(start = 8.dp))
    }
}
