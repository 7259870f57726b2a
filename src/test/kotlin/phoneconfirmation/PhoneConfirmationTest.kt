/*
 * Sends a confirmation code through the fake Backend and checks that only that exact code confirms
 * the number and opens a session.
 */
package phoneconfirmation

import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AuthRepository
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs

@RunWith(RobolectricTestRunner::class)
class PhoneConfirmationTest {
    @Test fun codeSentToTheNumberConfirmsItAndNoOtherCode() {
        val backend = Backend()
        val vm = PhoneConfirmationViewModel(AuthRepository(backend), PhoneConfirmationArgs("2000", "+371", true), requests.RequestExecutor())
        vm.resendCode()
        val digits = backend.sentCodes.getValue("2000").map { it.digitToInt() }
        // Adding 1 mod 10 changes every digit (a 9 becomes 0), so this code differs at each
        // position.
        vm.codeDigits.flow.value = digits.map { (it + 1) % 10 }
        vm.confirmCode()
        // A wrong code sets the error and creates no session.
        assertEquals("Wrong code" to null, vm.error.value to vm.session.value)
        vm.codeDigits.flow.value = digits
        vm.confirmCode()
        assertEquals(null to "2000", vm.error.value to vm.session.value?.account)
    }
}
