/*
 * Phone sign-in is split into callback objects that share the view model's isLoading and error
 * flows. Their types match RequestExecutor.execute's onStart, request, onSuccess and onError
 * slots. SignInStart shows loading and clears the error. SignInRequest runs SignInSuspendLambda
 * with the number and country code. SignInSuccess stops loading and navigates to phone
 * confirmation. SignInError shows the failure's message. Provider sign-in clears the error in
 * ProviderSignInStart, then gets an id token through AuthClient. ProviderSignInResult exchanges
 * that token for a session or shows why it failed, and ends loading either way.
 */
package signin

import android.content.Context
import androidx.lifecycle.ViewModel
import auth.SignInSuspendLambda
import authclient.AuthClient
import authclient.AuthProvider
import json.JsonMapper
import jsonsetup.JsonSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.NavigateCommand
import navigation.Navigator
import navigation.argumentRoute
import repository.AuthRepository
import repository.Session
import requests.RequestExecutor
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs

/**
 * The actions the sign-in screen can send; OpenLogin carries no data.
 */
sealed interface SignInAction
data class SignInWithCredentials(val phoneNumber: String, val countryCode: String) : SignInAction
/**
 * Carries the Context that AuthClient.signIn is called with.
 */
data class SignInWithProvider(val provider: AuthProvider, val context: Context) : SignInAction
data object OpenLogin : SignInAction

/** Signs the rider in with a phone number (a code is sent to it) or with a provider account. */
class SignInViewModel(
    val repository: AuthRepository,
    val requestExecutor: RequestExecutor,
    val authClient: AuthClient,
    val navigator: Navigator,
) : ViewModel() {
    val isLoading = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)
    /**
     * Among these callbacks, only ProviderSignInResult sets it; phone sign-in goes on to
     * confirmation instead.
     */
    val session = MutableStateFlow<Session?>(null)
}

class SignInStart(private val vm: SignInViewModel, c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        vm.isLoading.value = true
        // Clears the previous failure so an old message is not shown during the new attempt.
        vm.error.value = null
    }
}

class SignInRequest(private val vm: SignInViewModel, private val action: SignInWithCredentials, c: Continuation<*>?) :
    suspend () -> Any? {
    /**
     * The result is typed Any?, which matches the parameter SignInSuccess takes.
     */
    override suspend fun invoke() = vm.SignInSuspendLambda(action.phoneNumber, action.countryCode)
}

/** The code is on its way: go and confirm it. */
class SignInSuccess(private val vm: SignInViewModel, private val action: SignInWithCredentials, c: Continuation<*>?) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(sent: Any?) {
        vm.isLoading.value = false
        val args = PhoneConfirmationArgs(action.phoneNumber, action.countryCode, false)
        // The confirmation screen receives the number and country code as JSON placed in the
        // route's placeholder; isRegistration is passed as false.
        val json = JsonMapper(JsonSettings(1)).adapter(PhoneConfirmationArgs::class.java).toJson(args)
        vm.navigator.navigate(NavigateCommand(argumentRoute("phoneConfirmationRoute/{argumentPlaceholder}", json), null, null))
    }
}

class SignInError(private val vm: SignInViewModel, c: Continuation<*>?) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        vm.isLoading.value = false
        // A throwable without a message leaves error at null.
        vm.error.value = e.message
    }
}

class ProviderSignInStart(private val vm: SignInViewModel, c: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        vm.error.value = null
    }
}

/** A provider sign-in step, by [tag]: 2 asks the provider for the account's id token. */
class ProviderSignInRequest(private val tag: Int, c: Continuation<*>?) : suspend (AuthClient, AuthProvider, Context) -> String {
    /**
     * Returns the id token from AuthClient.signIn for the chosen provider; an exception thrown
     * there goes to the caller.
     */
    override suspend fun invoke(client: AuthClient, provider: AuthProvider, context: Context) = client.signIn(provider, context)
}

/** Trades the provider's id token for a session, or shows why there is none. */
class ProviderSignInResult(private val vm: SignInViewModel, c: Continuation<*>?) : suspend (Result<String>) -> Unit {
    override suspend fun invoke(result: Result<String>) {
        result.onSuccess { vm.session.value = vm.repository.signInWithToken(it) }.onFailure { vm.error.value = it.message }
        // Loading ends after either branch has run.
        vm.isLoading.value = false
    }
}
