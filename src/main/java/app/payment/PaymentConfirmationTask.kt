/*
 * Maps a launcher result onto a ConfirmationViewModel. Success restarts confirmation with the
 * launcher's value, failure reports a FailureOutcome, and cancellation reports CanceledOutcome(1).
 */
package app.payment

import launcherresult.LauncherCanceled
import launcherresult.LauncherFailed
import launcherresult.LauncherResult
import launcherresult.LauncherSucceeded
import strings.StringResolver

/** Applies a launcher result to the confirmation held by [viewModel]. */
class PaymentConfirmationTask(
    private val result: LauncherResult,
    private val viewModel: ConfirmationViewModel
) {

    suspend fun run() {
        // Success does nothing unless saved state holds ConfirmationArguments under
        // "PaymentConfirmationArguments" whose request is an AwaitingRequest. Start then gets a
        // ConfirmedRequest that keeps that request's subject and params and adds result.value. On
        // failure, code 3 picks the authentication-required message and any other code picks the
        // verification-failed one.
        when (result) {
            is LauncherSucceeded ->
                viewModel.savedState
                    .get<ConfirmationArguments>("PaymentConfirmationArguments")
                    ?.let {
                        (it.request as? AwaitingRequest)?.let { payment ->
                            viewModel.start(
                                ConfirmationArguments(
                                    it.input,
                                    ConfirmedRequest(payment.subject, payment.params, result.value, null)
                                )
                            )
                        }
                    }

            is LauncherFailed ->
                viewModel.onResult(
                    FailureOutcome(
                        result.cause,
                        if (result.code == 3) StringResolver.fromId(R.string.payment_error_authentication_required)
                        else StringResolver.fromId(R.string.payment_error_verification_failed),
                        CodedFailure(result.code)
                    )
                )

            is LauncherCanceled -> viewModel.onResult(CanceledOutcome(1))
        }
    }
}
