// Stand-ins for Compose animation types under obfuscated names; they are the real animation-core types.
package Z

import androidx.compose.animation.core.AnimationState

typealias x_2 = androidx.compose.animation.core.DecayAnimationSpec<Float>

object e_2 {
    /** A float animation state at [value] moving at [velocity]; [mask] marks the defaulted arguments. */
    @JvmStatic fun b(value: Float, velocity: Float, mask: Int) = AnimationState(value, velocity)
}
