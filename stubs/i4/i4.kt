// Stand-ins for a coroutine library's owned run and its early end (obfuscated names kept).
package i4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

/** Work run for [owner]; it may end the run early by throwing [Z0_2] with that owner. */
fun interface H0_2 { suspend fun a(owner: Any, i: Int) }

/** Runs [request] for [owner]. */
class d1_2(val owner: Any, val i: Int, val request: H0_2, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = request.a(owner, i)
}

/** Ends a run early; [a] is the run's owner. */
class Z0_2(@JvmField val a: Any?) : CancellationException("run ended early")
