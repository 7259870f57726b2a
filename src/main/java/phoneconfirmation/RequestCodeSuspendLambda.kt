package phoneconfirmation

import repository.AuthRepository

// Sends the entered code digits together with the phone number for confirmation.
internal suspend fun PhoneConfirmationViewModel.RequestCodeSuspendLambda(): Any? {
    val repository: AuthRepository = repository
    // Digits are joined with no separator, so digits 1, 2, 3, 4 become "1234".
    val code: String = codeDigits.flow.value.joinToString("")
    val phoneNumber: String = phoneNumber
    return repository.confirmCode(code, phoneNumber, "YOUR_API_KEY")
}
