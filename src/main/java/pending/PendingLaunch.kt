package pending

import app.payment.ConfirmationArguments
import app.payment.PendingResult
import app.payment.ResultLauncherHolder
import app.payment.SuccessRequest
import launcher.ResultLauncher
import model.ConfirmationInput

/**
 * A launch held back until invoked: it saves what the result needs under
 * "PaymentConfirmationArguments" in the holder's saved state, then launches with the result's arguments.
 */
class PendingLaunch(
    val holder: ResultLauncherHolder,
    val request: SuccessRequest,
    val input: ConfirmationInput,
    val result: PendingResult,
    val launcher: ResultLauncher,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        holder.owner["PaymentConfirmationArguments"] = ConfirmationArguments(input, request)
        launcher.launch(result.arguments)
    }
}
