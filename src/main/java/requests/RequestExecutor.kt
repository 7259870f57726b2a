package requests

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Runs the view models' backend requests; a failure nobody handles ends up in [lastError]. */
class RequestExecutor {
    val lastError = MutableStateFlow<Throwable?>(null)
}

/** Launches [request] in [scope] between [onStart] and [onComplete]; its result goes to [onSuccess], a failure to [onError]. */
fun <T> RequestExecutor.execute(
    scope: CoroutineScope,
    onStart: suspend () -> Unit,
    request: suspend () -> T,
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (Throwable) -> Unit = { lastError.value = it },
    onComplete: suspend () -> Unit = {},
): Job = scope.launch {
    onStart()
    try {
        val result = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return@launch
        }
        onSuccess(result)
    } finally {
        onComplete()
    }
}
