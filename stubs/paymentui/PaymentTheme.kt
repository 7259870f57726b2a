// Stand-in for the payment SDK's colour set and its composition local.
package paymentui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The SDK's colours: [subtitle] is the subtitle colour. */
class PaymentColors(@JvmField val subtitle: Long)

object PaymentTheme {
    @JvmField val LocalColors = staticCompositionLocalOf { PaymentColors(Color(0xFF6A7383).value.toLong()) }

    /** Whether dark content reads better than white on [color]: the luminance where both contrast ratios meet. */
    @JvmStatic fun shouldUseDarkDynamicColor(color: Long) = Color(color.toULong()).luminance() > 0.179f
}
