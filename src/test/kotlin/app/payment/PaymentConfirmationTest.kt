/*
 * Tests the path from an activity result to view-model state. PaymentConfirmationTask reads the
 * request saved under the PaymentConfirmationArguments key in the SavedStateHandle; on success it
 * stores that request with the returned payment method, and it maps failures and cancels to
 * outcome objects. ResultLauncherHolder turns registry answers into results or typed errors. The
 * last test runs register, launch, the wallet activity's answer and result delivery, in that
 * order, on Robolectric activities.
 */
package app.payment

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.ui.dispatch.ActionDispatcher
import com.stripe.android.link.LinkActivity
import kotlinx.coroutines.runBlocking
import launcherresult.*
import linkresult.LinkOutcome
import model.ConfirmationInput
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.ResourceText

@RunWith(RobolectricTestRunner::class)
class PaymentConfirmationTest {
    private val saved = SavedStateHandle()
    private val vm = ConfirmationViewModel(saved)
    private val input = ConfirmationInput("pi_secret")
    private val wallet = AwaitingRequest("ride", "ship")
    private val confirmed = ConfirmationArguments(input, ConfirmedRequest("ride", "ship", "pm", null))
    /**
     * Both the task and the holder use this key, and its value is a ConfirmationArguments.
     */
    private val key = "PaymentConfirmationArguments"

    private fun run(result: LauncherResult) = runBlocking { PaymentConfirmationTask(result, vm).run() }
    private fun holder(answer: RegistryResult) = ResultLauncherHolder(saved, ActivityRegistry { _, _ -> answer })
    private fun launch(answer: RegistryResult, request: ActivityRequest = wallet) = runBlocking { holder(answer).launch(request, input) }

    @Test fun successConfirmsTheSavedWalletRequestOnly() {
        // With nothing saved yet, a success leaves the state untouched.
        run(LauncherSucceeded("pm"))
        // A request that is already confirmed is not confirmed again, so the state stays null.
        saved[key] = ConfirmationArguments(input, ConfirmedRequest("ride", null, "pm0", null))
        run(LauncherSucceeded("pm"))
        assertNull(vm.state.value)
        saved[key] = ConfirmationArguments(input, wallet)
        // Only an awaiting wallet request is confirmed; it keeps ride and ship and gains the
        // returned method.
        run(LauncherSucceeded("pm"))
        assertEquals(confirmed, vm.state.value)
    }

    @Test fun failuresAndCancels() {
        val cause = RuntimeException()
        // Each failure code selects its own message and is wrapped in CodedFailure: 3 is
        // authentication and 1 is verification.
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
        // A failure answer keeps its cause and text and is marked LaunchFailedError, while a
        // success answer is carried over field by field.
        assertEquals(ErrorResult(cause, text, LaunchFailedError), launch(FailureResult(cause, text)))
        assertEquals(CompletedResult("pi", "s", 2), launch(SuccessResult("pi", "s", 2)))
        // Launching with a ConfirmedRequest gives an InvalidParameterError whose cause names the
        // rejected type.
        val wrong = launch(SuccessResult(null, null, 0), confirmed.request) as ErrorResult
        assertEquals("Parameter type of 'ConfirmedRequest' cannot be used with ResultLauncherHolder to read a result", wrong.cause.message)
        assertEquals(ResourceText(R.string.error_fail, emptyList()) to InvalidParameterError, wrong.message to wrong.kind)
        // A pending answer means no launcher was registered, which gives MissingLauncherError.
        val missing = launch(PendingResult("sheet")) as ErrorResult
        assertEquals("No launcher for ActivityRegistry was found, did you call register?", missing.cause.message)
        assertEquals(ResourceText(0x7f14047e, emptyList()) to MissingLauncherError, missing.message to missing.kind)
    }

    @Test fun registeredLaunchOpensTheWalletScreenWhoseAnswerConfirmsOrCancels() {
        for ((outcome, state) in listOf(LinkOutcome.Completed("pm_1") to ConfirmationArguments(input, ConfirmedRequest("ride", "ship", "pm_1", null)),
                LinkOutcome.Canceled to CanceledOutcome(1))) {
            // A fresh activity is built for each outcome, because the holder has to be registered
            // before the activity starts.
            val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
            val vm = ViewModelProvider(screen.get())[ConfirmationViewModel::class.java]
            val holder = ResultLauncherHolder(vm.savedState, ActivityRegistry.wallet)
            // Registration comes before start and resume, which is the order the activity result
            // API requires.
            holder.register(screen.get(), vm)
            screen.start().resume()
            (runBlocking { holder.launch(wallet, input) } as PendingResultWrapper).launch()
            assertEquals(ConfirmationArguments(input, wallet), vm.savedState.get<ConfirmationArguments>(key))
            val opened = shadowOf(screen.get()).nextStartedActivityForResult
            val link = Robolectric.buildActivity(LinkActivity::class.java, opened.intent).create().get()
            // Delivers the outcome to LinkActivity's on method, which sets that activity's result.
            ActionDispatcher(1, link, LinkActivity::class.java, "on", "on(Ljava/lang/Object;)V", 0, 22).invoke(outcome)
            // Passes the wallet's result code and intent back to the first activity. Idling the
            // main looper then lets the callback reach the view model.
            shadowOf(screen.get()).receiveResult(opened.intent, shadowOf(link).resultCode, shadowOf(link).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(state, vm.state.value)
        }
    }
}
