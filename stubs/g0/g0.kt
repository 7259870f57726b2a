// Stand-ins for Compose's snapping approach animation (obfuscated names kept); the real animation-core runs the decay.
package g0

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateDecay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

typealias f_2 = (Float) -> Unit
typealias i_2 = Continuation<Any?>

/** Moves a scroll towards a snap position. */
interface b_2 {
    fun k(scope: f0.B0_2, offset: Float, velocity: Float, onStep: f_2, cont: i_2): Any?
}

object n_2 {
    /**
     * Runs [state]'s decay along [spec], scrolling [scope] by each step (reported to [onStep]) until [offset] is
     * reached or the scroll stops taking it. The result is the offset left.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(scope: f0.B0_2, offset: Float, state: AnimationState<Float, AnimationVector1D>, spec: Z.x_2, onStep: f_2, cont: i_2): Any? =
        suspend {
            var done = 0f
            state.animateDecay(spec) {
                val end = abs(value) >= abs(offset)
                val delta = (if (end) offset else value) - done
                val consumed = scope.scrollBy(delta)
                done += consumed
                onStep(consumed)
                if (end || consumed != delta) cancelAnimation()
            }
            offset - done
        }.startCoroutineUninterceptedOrReturn(cont as Continuation<Float>)
}
