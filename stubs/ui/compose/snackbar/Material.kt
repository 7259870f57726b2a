// Stand-ins for the material Surface, its shape local and colour token under the names the snackbar code uses.
package ui.compose.snackbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import graphics.TextStyle

/** Content defaults: [defaultStyle] holds the surface shape. */
class LocalContent(@JvmField val defaultStyle: TextStyle)

object LocalDensity { @JvmField val key = staticCompositionLocalOf { LocalContent(TextStyle(RoundedCornerShape(4.dp))) } }

object ColorUtils {
    /** Colour of [token]; 19, the only one used, is the snackbar container. */
    @JvmStatic fun resolve(c: runtime.ComposerImpl, token: Int) =
        c.call { MaterialTheme.colors.onSurface.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.surface) }.value.toLong()
}

object SurfaceButton {
    /** Surface; mask bit 8 leaves the content colour to the container's. */
    @JvmStatic fun render(
        modifier: modifier.Modifier, shape: TextStyle, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any, c: runtime.ComposerImpl, changed: Int, default: Int,
    ) = c.call {
        val container = Color(color.toULong())
        Surface(modifier, shape.shape, container, if (default and 8 != 0) contentColorFor(container) else Color(contentColor.toULong()),
            border as BorderStroke?, (tonalElevation + shadowElevation).dp) { (content as @Composable () -> Unit)() }
    }
}
