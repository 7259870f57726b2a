package app.payment

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import launcherresult.LauncherCanceled
import launcherresult.LauncherFailed
import launcherresult.LauncherResult
import launcherresult.LauncherSucceeded
import model.ConfirmationInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.ResourceText

@RunWith(RobolectricTestRunner::class)
class PaymentConfirmationTest {
    private val saved = SavedStateHandle()
    private val vm = ConfirmationViewModel(saved)
    private val input = ConfirmationInput("pi_1_secret")
    private val wallet = AwaitingRequest("ride", "shipping")

    private fun run(result: LauncherResult) = runBlocking { PaymentConfirmationTask(result, vm).run() }
    private fun holder(answer: RegistryResult) = ResultLauncherHolder(saved, ActivityRegistry { _, _ -> answer })
    private fun launch(holder: ResultLauncherHolder, request: ActivityRequest) = runBlocking { holder.launch(request, input) }

    @Test fun successRestartsTheSavedConfirmationWithTheWalletsMethod() {
        run(LauncherSucceeded("pm_1"))
        assertNull(vm.state.value)
        saved["PaymentConfirmationArguments"] = ConfirmationArguments(input, ConfirmedRequest("ride", null, "pm_0", null))
        run(LauncherSucceeded("pm_1"))
        assertNull(vm.state.value)
        saved["PaymentConfirmationArguments"] = ConfirmationArguments(input, wallet)
        run(LauncherSucceeded("pm_1"))
        assertEquals(ConfirmationArguments(input, ConfirmedRequest("ride", "shipping", "pm_1", null)), vm.state.value)
    }

    @Test fun failuresAndCancelsEndTheConfirmation() {
        val cause = RuntimeException()
        run(LauncherFailed(cause, 3))
        assertEquals(FailureOutcome(cause, ResourceText(R.string.payment_error_authentication_required, emptyList()), CodedFailure(3)), vm.state.value)
        run(LauncherFailed(cause, 1))
        assertEquals(FailureOutcome(cause, ResourceText(R.string.payment_error_verification_failed, emptyList()), CodedFailure(1)), vm.state.value)
        run(LauncherCanceled)
        assertEquals(CanceledOutcome(1), vm.state.value)
    }

    @Test fun registryFailuresAndCompletionsArePassedOn() {
        val cause = RuntimeException()
        val message = ResourceText(1, emptyList())
        assertEquals(ErrorResult(cause, message, LaunchFailedError), launch(holder(FailureResult(cause, message)), wallet))
        assertEquals(CompletedResult("pi", "s", 2), launch(holder(SuccessResult("pi", "s", 2)), wallet))
    }

    @Test fun otherRequestsAndMissingLaunchersGiveErrors() {
        val wrong = launch(holder(SuccessResult(null, null, 0)), ConfirmedRequest("ride", null, null, null)) as ErrorResult
        assertEquals("Parameter type of 'ConfirmedRequest' cannot be used with ResultLauncherHolder to read a result", wrong.cause.message)
        assertEquals(ResourceText(R.string.error_fail, emptyList()) to InvalidParameterError, wrong.message to wrong.kind)
        val missing = launch(holder(PendingResult("sheet")), wallet) as ErrorResult
        assertEquals("No launcher for ActivityRegistry was found, did you call register?", missing.cause.message)
        assertEquals(ResourceText(0x7f14047e, emptyList()) to MissingLauncherError, missing.message to missing.kind)
    }

    @Test fun pendingLaunchSavesTheArgumentsLaunchesAndItsResultConfirms() {
        val launched = mutableListOf<Any?>()
        val results = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                launched += input
                dispatchResult(requestCode, LauncherSucceeded("pm_1"))
            }
        }
        val contract = object : ActivityResultContract<Any?, LauncherResult>() {
            override fun createIntent(context: Context, input: Any?) = Intent()
            override fun parseResult(resultCode: Int, intent: Intent?) = LauncherCanceled
        }
        val holder = holder(PendingResult("sheet"))
        holder.launcher = results.register("wallet", contract) { run(it) }
        (launch(holder, wallet) as PendingResultWrapper).launch()
        assertEquals(listOf("sheet"), launched)
        assertEquals(ConfirmationArguments(input, wallet), saved.get<ConfirmationArguments>("PaymentConfirmationArguments"))
        assertEquals(ConfirmationArguments(input, ConfirmedRequest("ride", "shipping", "pm_1", null)), vm.state.value)
    }
}
