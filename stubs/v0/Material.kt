// Stand-ins for the material theme's typography and colours under their shrunk names, handing on to material's.
package v0

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf

/** Typography: [f] is h6, [j] is body2. */
class b2_2(t: Typography) {
    @JvmField val f = y1.J_2(t.h6)
    @JvmField val j = y1.J_2(t.body2)
}

object c2_2 { @JvmField val b = staticCompositionLocalOf { b2_2(Typography()) } }

/** Colours: [i] is the surface colour. */
class N_2(private val colors: Colors) { fun i() = colors.surface.value.toLong() }

object P_2 { @JvmField val a = staticCompositionLocalOf { N_2(lightColors()) } }
