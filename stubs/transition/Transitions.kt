// Stand-ins for the navigation library's screen-transition scope and Compose animation's defaulted calls (handing on to compose-animation).
package transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn

/** The scope a screen's enter transition is chosen in. */
interface LazyState

object ScrollUtils {
    /** fadeIn; [mask] & 2 leaves [initialAlpha] at its default (0). */
    @JvmStatic fun fade(spec: FiniteAnimationSpec<Float>, initialAlpha: Float, mask: Int): EnterTransition =
        fadeIn(spec, if (mask and 2 != 0) 0f else initialAlpha)
}

object AnimationSpecs {
    @JvmField val NONE = EnterTransition.None
}
