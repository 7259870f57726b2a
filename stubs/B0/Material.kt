// Stand-ins for material's progress indicator and Icon under their shrunk names.
package B0

import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter

object B2_2 {
    /**
     * strokeCap is ignored and Butt is always drawn, whereas material draws the cap it is passed.
     */
    fun c(modifier: Q0.q_2, color: Long, strokeCap: Int, trackColor: Long, c: E0.q_2, changed: Int, default: Int) =
        c.call { LinearProgressIndicator(modifier, Color(color.toULong()), Color(trackColor.toULong()), StrokeCap.Butt) }
}

object e1_2 {
    fun a(painter: Painter, contentDescription: String?, modifier: Q0.q_2, tint: Long, c: E0.m_2, changed: Int, default: Int) =
        (c as E0.q_2).call { Icon(painter, contentDescription, modifier, Color(tint.toULong())) }
}
