// Stand-ins for Compose ui-graphics' colours and colour filters under their shrunk names (colours as packed Longs).
package X0

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb

/** A boxed Color: its packed value [a]. */
class v_2(@JvmField val a: Long) {
    companion object {
        fun c(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha).value.toLong()
        @JvmField val f = Color.White.value.toLong()
    }
}

/** Builds platform blend-mode colour filters ([mode] in Compose's BlendMode order, which is the platform's). */
class n_2 {
    fun a(color: Long, mode: Int) = BlendModeColorFilter(W_2.M(color), BlendMode.values()[mode])
    companion object { @JvmField val a = n_2() }
}

object W_2 {
    @JvmStatic fun M(color: Long) = Color(color.toULong()).toArgb()
    @JvmStatic fun Q(mode: Int) = PorterDuff.Mode.values()[mode]
}

/** A blend-mode colour filter; [a] is its Compose form. */
class m_2(color: Long, mode: Int, filter: android.graphics.ColorFilter) { val a = filter.asComposeColorFilter() }
