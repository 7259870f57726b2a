// Stand-in for the Compose runtime under its shrunk names: each member forwards to the real Composer.
package E0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State

/** The composer parameter of compiled composables. */
interface m_2

/** Wraps the real [Composer] of the composition these composables run in. */
@OptIn(InternalComposeApi::class)
open class q_2(@JvmField val real: Composer) : m_2 {
    val O: Boolean get() = real.inserting
    val P: Int get() = real.compoundKeyHash
    fun Y(key: Int): Any = real.startRestartGroup(key)
    fun u(): t0_2? = real.endRestartGroup()?.let { scope -> t0_2().also { h -> scope.updateScope { c, changed -> h.d?.invoke(q_2(c), changed) } } }
    fun C() = real.skipping
    fun P() = real.skipToGroupEnd()
    fun f(value: Any?) = real.changed(value)
    fun g(value: Boolean) = real.changed(value)
    fun e(value: Long) = real.changed(value)
    fun h(value: Any?) = real.changedInstance(value)
    fun W(key: Int) = real.startReplaceGroup(key)
    fun X(key: Int) = real.startReplaceableGroup(key)
    fun p(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceableGroup()
    fun R() = real.startDefaults()
    fun A() = real.defaultsInvalid
    fun q() = real.endDefaults()
    fun L(): Any? = real.rememberedValue().let { if (it === Composer.Empty) l.a else it }
    fun g0(value: Any?) = real.updateRememberedValue(value)
    fun k(local: CompositionLocal<*>): Any? = real.consume(local)
    fun m() = real.currentCompositionLocalMap
    fun a0() = real.startReusableNode()
    fun <T> l(factory: () -> T) = real.createNode(factory)
    fun j0() = real.useNode()

    /** Runs real composable [content] in this composer: how the stand-ins hand on to Compose. */
    @Suppress("UNCHECKED_CAST")
    fun <T> call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(real, 0)
}

/** Restart scope: [d] re-runs the composable when its scope is invalidated. */
class t0_2 { @JvmField var d: ((m_2, Int) -> Unit)? = null }

/** Class of the empty-slot marker. */
class T_2

/** Holds the empty-slot marker that [q_2.L] returns where the real composer has nothing stored. */
object l { @JvmField val a = T_2() }

/** A read-only state. */
class Y0_2(private val state: State<*>) { fun getValue(): Any? = state.value }

/** Node updater: writes [value] through [block] when inserting or when it differs from the stored one. */
object d_2 {
    @JvmStatic fun <T, V> d0(c: q_2, block: T.(V) -> Unit, value: V) {
        if (c.O || c.L() != value) { c.g0(value); c.real.apply(value, block) }
    }
}
