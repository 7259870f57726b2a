// Stand-in for the payment SDK's colour set and its composition local.
package pe

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The SDK's colours: [e] is the subtitle colour. */
class e_2(@JvmField val e: Long)

object i_2 {
    @JvmField val b = staticCompositionLocalOf { e_2(Color(0xFF6A7383).value.toLong()) }

    /** Whether dark content reads better than white on [color]: the luminance where both contrast ratios meet. */
    @JvmStatic fun j(color: Long) = Color(color.toULong()).luminance() > 0.179f
}
