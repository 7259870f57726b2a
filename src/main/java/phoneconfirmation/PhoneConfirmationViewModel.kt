package phoneconfirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import repository.AuthRepository
import repository.Session
import requests.RequestExecutor
import requests.execute
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs

/** The digits of the code typed so far. */
class CodeDigits {
    val flow = MutableStateFlow(emptyList<Int>())
}

/** Confirms the phone number of [args] with the code sent to it. */
class PhoneConfirmationViewModel(
    val repository: AuthRepository,
    val args: PhoneConfirmationArgs,
    private val requestExecutor: RequestExecutor,
) : ViewModel() {
    val codeDigits = CodeDigits()
    val phoneNumber: String get() = args.phoneNumber
    val session = MutableStateFlow<Session?>(null)
    val error = MutableStateFlow<String?>(null)

    /** Has a new code sent to the number. */
    fun resendCode() = requestExecutor.execute(viewModelScope, { error.value = null }, { ConfirmPhoneSuspendLambda() },
        onError = { error.value = it.message })

    /** Has the backend check the typed digits; a right code gives the session. */
    fun confirmCode() = requestExecutor.execute(viewModelScope, { error.value = null }, { RequestCodeSuspendLambda() },
        { session.value = it as Session }, { error.value = it.message })
}
