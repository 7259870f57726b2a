/*
 * Keeps the login form's text in a StateFlow and runs a provider sign-in as a suspend task. The
 * task calls onStart first, then the request on the auth client, then passes the outcome as a
 * Result to onResult. Any Exception other than cancellation becomes Result.failure, so onResult
 * runs on both success and error.
 */
package auth

import android.content.Context
import androidx.lifecycle.ViewModel
import authclient.AuthClient
import authclient.AuthProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The login form's input (an e-mail address or a phone number). */
class LoginFormViewModel : ViewModel() {
    val input = MutableStateFlow("")

    fun onInputChanged(text: String) {
        input.value = text
    }
}

/** Signs in with [provider] through [authClient]: [onStart], then [request], then its result to [onResult]. */
class ProviderSignInTask(
    private val provider: AuthProvider,
    private val context: Context,
    private val authClient: AuthClient,
    scope: CoroutineScope,
    private val onStart: suspend () -> Unit,
    private val request: suspend (AuthClient, AuthProvider, Context) -> String,
    private val onResult: suspend (Result<String>) -> Unit,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onStart()
        val result = try {
            Result.success(request(authClient, provider, context))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        onResult(result)
    }
}
