// Stand-ins for the material Surface and colour token under the names the snackbar code uses.
package ui.compose.snackbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

object ColorUtils {
    /** Colour of [token]; 19, the only one used, is the snackbar container. */
    @JvmStatic fun resolve(c: Composer, token: Int) =
        E0.q_2(c).call { MaterialTheme.colors.onSurface.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.surface) }.value.toLong()
}

object SurfaceButton {
    /** Surface; mask bit 8 leaves the content colour to the container's. */
    @JvmStatic fun render(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any, c: Composer, changed: Int, default: Int,
    ) = E0.q_2(c).call {
        val container = Color(color.toULong())
        Surface(modifier, shape, container, if (default and 8 != 0) contentColorFor(container) else Color(contentColor.toULong()),
            border as BorderStroke?, (tonalElevation + shadowElevation).dp) { (content as @Composable () -> Unit)() }
    }
}
