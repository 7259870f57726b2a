// Stand-ins for a coroutine library's owned run and its early end (obfuscated names kept).
package i4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Work run for [owner]; it may end the run early by throwing [Z0_2] with that owner. */
fun interface H0_2 { suspend fun a(owner: Any, i: Int) }

/** Runs [request] for [owner] as the block of a coroutineScope. */
class d1_2(val owner: Any, val i: Int, val request: H0_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = request.a(owner, i)
}

/** Ends a run early; [a] is the run's owner. */
class Z0_2(@JvmField val a: Any?) : CancellationException("run ended early")
