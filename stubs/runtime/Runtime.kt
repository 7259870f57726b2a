// Stand-in for the Compose runtime under the names the snackbar code uses: the same forwarding composer as E0.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal

/** The composer parameter. */
interface ComposerScope : E0.m_2

/** [E0.q_2] under its long member names. */
class ComposerImpl(real: Composer) : E0.q_2(real), ComposerScope {
    fun startRestartGroup(key: Int) = Y(key)
    fun getSkipping() = C()
    fun skipToGroupEnd() = P()
    fun startDefaults() = R()
    fun getDefaultsInvalid() = A()
    fun endDefaults() = q()
    fun consume(local: CompositionLocal<*>) = k(local)
    fun changed(value: Any?) = f(value)
    fun rememberedValue() = L()
    fun updateRememberedValue(value: Any?) = g0(value)
    fun endRestartGroup(): ScopeUpdate? = real.endRestartGroup()?.let { scope ->
        ScopeUpdate().also { h -> scope.updateScope { c, changed -> h.updateBlock?.invoke(ComposerImpl(c), changed) } }
    }
}

/** Restart scope: [updateBlock] re-runs the composable when its scope is invalidated. */
class ScopeUpdate { @JvmField var updateBlock: ((ComposerScope, Int) -> Unit)? = null }

object EmptyComposerKey { @JvmField val EMPTY = E0.l.a }
