package app.payment

import androidx.activity.result.ActivityResultCaller
import androidx.lifecycle.viewModelScope
import app.ui.MetadataUtils
import com.stripe.android.link.LinkActivityContract
import kotlinx.coroutines.launch
import launcher.ResultLauncher
import launcherresult.LauncherCanceled
import launcherresult.LauncherSucceeded
import linkresult.LinkOutcome
import model.ConfirmationInput
import pending.PendingLaunch
import strings.StringResolver

/**
 * Reads the results of [ActivityRequest]s through [registry]. Pending results are wrapped so they
 * can be launched with the [launcher] set on registration.
 */
class ResultLauncherHolder(
    val owner: androidx.lifecycle.SavedStateHandle,
    val registry: ActivityRegistry
) {

    /**
     * The [ResultLauncher] that pending results are launched with. Stays null until registered.
     */
    var launcher: ResultLauncher? = null

    /**
     * Sets [launcher] on [caller]: it opens the wallet screen, whose answer then confirms the payment held by
     * [viewModel] (the view model whose saved state is [owner]).
     */
    fun register(caller: ActivityResultCaller, viewModel: ConfirmationViewModel) {
        launcher = caller.registerForActivityResult(LinkActivityContract()) { outcome ->
            val result = if (outcome is LinkOutcome.Completed) LauncherSucceeded(outcome.paymentMethodId) else LauncherCanceled
            viewModel.viewModelScope.launch { PaymentConfirmationTask(result, viewModel).run() }
        }
    }

    /**
     * Only a SuccessRequest reaches the registry. Any other request yields an ErrorResult instead
     * of throwing, so callers always get a value back.
     */
    suspend fun launch(
        request: ActivityRequest,
        input: ConfirmationInput
    ): Any =
        when (request) {
            is SuccessRequest ->
                when (val result = registry.fetch(request, input)) {
                    // A failure is turned into an error result
                    is FailureResult -> ErrorResult(result.exception, result.message, LaunchFailedError)
                    // A finished result is passed on
                    is SuccessResult -> CompletedResult(result.value, result.stringValue, result.intValue)
                    // A pending result needs the registered launcher
                    is PendingResult ->
                        launcher?.let {
                            // The launcher is captured when this call runs, so a later change to
                            // it does not affect this wrapper.
                            PendingResultWrapper(
                                PendingLaunch(
                                    this,
                                    request,
                                    input,
                                    result,
                                    it,
                                    4
                                )
                            )
                        } ?: run {
                            // The exception is built but never thrown. Without a registered
                            // launcher a pending result becomes an ErrorResult carrying
                            // MissingLauncherError.
                            val e =
                                IllegalStateException(
                                    "No launcher for ${registry::class.simpleName} was found, did you call register?"
                                )
                            ErrorResult(e, MetadataUtils.toErrorMessage(e), MissingLauncherError)
                        }
                }
            else ->
                ErrorResult(
                    IllegalArgumentException(
                        "Parameter type of '${request::class.simpleName}' cannot be used with " +
                                "${ResultLauncherHolder::class.simpleName} to read a result"
                    ),
                    StringResolver.fromId(R.string.error_fail),
                    InvalidParameterError
                )
        }
}
