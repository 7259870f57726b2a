package phoneconfirmation

import repository.AuthRepository
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs

// Sends a code request for the phone number held in the screen arguments.
internal suspend fun PhoneConfirmationViewModel.ConfirmPhoneSuspendLambda(): Any? {
    val repository: AuthRepository = repository
    val args: PhoneConfirmationArgs = args
    // Number, country code and registration flag all come from the same screen arguments object.
    return repository.sendCode(args.phoneNumber, args.countryCode, args.isRegistration, "YOUR_API_KEY")
}
