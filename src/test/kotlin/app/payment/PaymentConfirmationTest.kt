package app.payment

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import launcherresult.*
import model.ConfirmationInput
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.ResourceText

@RunWith(RobolectricTestRunner::class)
class PaymentConfirmationTest {
    private val saved = SavedStateHandle()
    private val vm = ConfirmationViewModel(saved)
    private val input = ConfirmationInput("pi_secret")
    private val wallet = AwaitingRequest("ride", "ship")
    private val confirmed = ConfirmationArguments(input, ConfirmedRequest("ride", "ship", "pm", null))
    private val key = "PaymentConfirmationArguments"

    private fun run(result: LauncherResult) = runBlocking { PaymentConfirmationTask(result, vm).run() }
    private fun holder(answer: RegistryResult) = ResultLauncherHolder(saved, ActivityRegistry { _, _ -> answer })
    private fun launch(answer: RegistryResult, request: ActivityRequest = wallet) = runBlocking { holder(answer).launch(request, input) }

    @Test fun successConfirmsTheSavedWalletRequestOnly() {
        run(LauncherSucceeded("pm"))
        saved[key] = ConfirmationArguments(input, ConfirmedRequest("ride", null, "pm0", null))
        run(LauncherSucceeded("pm"))
        assertNull(vm.state.value)
        saved[key] = ConfirmationArguments(input, wallet)
        run(LauncherSucceeded("pm"))
        assertEquals(confirmed, vm.state.value)
    }

    @Test fun failuresAndCancels() {
        val cause = RuntimeException()
        for ((code, message) in listOf(3 to R.string.payment_error_authentication_required, 1 to R.string.payment_error_verification_failed)) {
            run(LauncherFailed(cause, code))
            assertEquals(FailureOutcome(cause, ResourceText(message, emptyList()), CodedFailure(code)), vm.state.value)
        }
        run(LauncherCanceled)
        assertEquals(CanceledOutcome(1), vm.state.value)
    }

    @Test fun registryAnswersBecomeResults() {
        val cause = RuntimeException()
        val text = ResourceText(1, emptyList())
        assertEquals(ErrorResult(cause, text, LaunchFailedError), launch(FailureResult(cause, text)))
        assertEquals(CompletedResult("pi", "s", 2), launch(SuccessResult("pi", "s", 2)))
        val wrong = launch(SuccessResult(null, null, 0), confirmed.request) as ErrorResult
        assertEquals("Parameter type of 'ConfirmedRequest' cannot be used with ResultLauncherHolder to read a result", wrong.cause.message)
        assertEquals(ResourceText(R.string.error_fail, emptyList()) to InvalidParameterError, wrong.message to wrong.kind)
        val missing = launch(PendingResult("sheet")) as ErrorResult
        assertEquals("No launcher for ActivityRegistry was found, did you call register?", missing.cause.message)
        assertEquals(ResourceText(0x7f14047e, emptyList()) to MissingLauncherError, missing.message to missing.kind)
    }

    @Test fun pendingLaunchSavesLaunchesAndItsResultConfirms() {
        val launched = mutableListOf<Any?>()
        val holder = holder(PendingResult("sheet"))
        holder.launcher = object : ActivityResultLauncher<Any?>() {
            override val contract get() = TODO()
            override fun unregister() {}
            override fun launch(input: Any?, options: ActivityOptionsCompat?) { launched += input; run(LauncherSucceeded("pm")) }
        }
        (runBlocking { holder.launch(wallet, input) } as PendingResultWrapper).launch()
        assertEquals(listOf("sheet"), launched)
        assertEquals(ConfirmationArguments(input, wallet), saved.get<ConfirmationArguments>(key))
        assertEquals(confirmed, vm.state.value)
    }
}
