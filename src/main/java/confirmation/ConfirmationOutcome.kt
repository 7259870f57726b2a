package confirmation

/** How confirming a payment intent ([Confirmed.intent] is its client secret) ended. */
sealed interface ConfirmationOutcome
data class Confirmed(val intent: String) : ConfirmationOutcome
class ConfirmationFailed(val error: Throwable) : ConfirmationOutcome
data object ConfirmationCanceled : ConfirmationOutcome
