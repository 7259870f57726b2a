// Stand-ins for foundation-layout's size and padding modifiers under their shrunk names (slots a mask defaults hold 0).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    val c = Q0.q_2(Modifier.fillMaxSize())
    fun e(m: Q0.q_2, fraction: Float) = Q0.q_2(m.fillMaxWidth(fraction))
    fun p(m: Q0.q_2, size: Float) = Q0.q_2(m.size(size.dp))
}

object a_2 {
    fun p(m: Q0.q_2, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = Q0.q_2(m.padding(start.dp, top.dp, end.dp, bottom.dp))
    @JvmStatic fun n(m: Modifier, horizontal: Float, vertical: Float, mask: Int) = m.padding(horizontal.dp, vertical.dp)
}
