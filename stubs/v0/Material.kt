// Stand-ins for the material theme's typography and colours under their shrunk names, handing on to material's.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // material's theme locals are internal to it
package v0

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** Typography: [f] is h6, [j] is body2. */
class b2_2(t: Typography) {
    @JvmField val f = y1.J_2(t.h6)
    @JvmField val j = y1.J_2(t.body2)
}

/** The current theme's typography. */
object c2_2 { @JvmField val b = compositionLocalWithComputedDefaultOf { b2_2(LocalTypography.currentValue) } }

/** Colours: [i] is the surface colour. */
class N_2(private val colors: Colors) { fun i() = colors.surface.value.toLong() }

/** The current theme's colours. */
object P_2 { @JvmField val a = compositionLocalWithComputedDefaultOf { N_2(LocalColors.currentValue) } }
