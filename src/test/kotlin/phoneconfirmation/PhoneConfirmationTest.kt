package phoneconfirmation

import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AuthRepository
import requests.RequestExecutor
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs

@RunWith(RobolectricTestRunner::class)
class PhoneConfirmationTest {
    private val backend = Backend()
    private val vm = PhoneConfirmationViewModel(AuthRepository(backend), PhoneConfirmationArgs("20000000", "+371", true), RequestExecutor())

    private fun confirmWith(shift: Int) {
        vm.resendCode()
        vm.codeDigits.flow.value = backend.sentCodes.getValue("20000000").map { (it.digitToInt() + shift) % 10 }
        vm.confirmCode()
    }

    @Test fun codeSentToTheNumberConfirmsIt() {
        confirmWith(0)
        assertEquals("20000000", vm.session.value!!.account)
        assertEquals(setOf("20000000"), backend.users)
    }

    @Test fun wrongCodeAndRepeatedRegistrationAreRefused() {
        confirmWith(1)
        assertEquals("Wrong code" to null, vm.error.value to vm.session.value)
        backend.users += "20000000"
        vm.resendCode()
        assertEquals("20000000 is already registered", vm.error.value)
    }
}
