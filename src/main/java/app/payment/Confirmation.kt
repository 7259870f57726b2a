package app.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import model.ConfirmationInput
import pending.PendingLaunch
import text.ResolvableText
import java.io.Serializable

/** A way to confirm a payment. */
abstract class ActivityRequest : Serializable

/** A request read back through a launched screen's result. */
abstract class SuccessRequest : ActivityRequest()

/** A wallet payment for [subject] with [params], awaiting the wallet's answer. */
data class AwaitingRequest(val subject: String, val params: String?) : SuccessRequest()

/** A payment confirmed with the payment method [value] the wallet gave. */
data class ConfirmedRequest(val subject: String, val params: String?, val value: Any?, val options: Any?) : ActivityRequest()

/** What a confirmation runs on: the payment and the request. */
data class ConfirmationArguments(val input: ConfirmationInput, val request: ActivityRequest) : Serializable

/** Runs payment confirmations; [state] holds the arguments of the running one, then its outcome. */
class ConfirmationViewModel(val savedState: SavedStateHandle) : ViewModel() {
    val state = MutableStateFlow<Any?>(null)
    fun start(arguments: ConfirmationArguments) { state.value = arguments }
    fun onResult(outcome: Any) { state.value = outcome }
}

data class FailureOutcome(val cause: Throwable, val message: ResolvableText, val type: CodedFailure)

data class CodedFailure(val code: Int)

data class CanceledOutcome(val action: Int)

/** Decides, per request, how it is carried out. */
class ActivityRegistry(val fetch: suspend (SuccessRequest, ConfirmationInput) -> RegistryResult) {
    companion object {
        /** The app's registry: a wallet payment opens the wallet screen with the payment and the request. */
        @JvmField val wallet = ActivityRegistry { request, input -> PendingResult(ConfirmationArguments(input, request)) }
    }
}

sealed class RegistryResult

data class FailureResult(val exception: Throwable, val message: ResolvableText) : RegistryResult()

data class SuccessResult(val value: Any?, val stringValue: String?, val intValue: Int) : RegistryResult()

/** A screen must be launched with [arguments] first. */
class PendingResult(val arguments: Any?) : RegistryResult()

sealed interface ErrorKind

object LaunchFailedError : ErrorKind

object MissingLauncherError : ErrorKind

object InvalidParameterError : ErrorKind

data class ErrorResult(val cause: Throwable, val message: ResolvableText, val kind: ErrorKind)

data class CompletedResult(val value: Any?, val stringValue: String?, val intValue: Int)

data class PendingResultWrapper(val launch: PendingLaunch)
