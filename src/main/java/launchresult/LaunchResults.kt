package launchresult

data class PaymentRecord(val id: String)

/** How launching the payment sheet for an intent ([intent] is its client secret) ended. */
sealed interface LaunchResult
data class LaunchSucceeded(val intent: String, val paymentRecord: PaymentRecord?, val title: String, val description: String) : LaunchResult
data class LaunchFailed(val error: Throwable) : LaunchResult
data object LaunchCanceled : LaunchResult

/** How setting up a payment method ended. */
sealed interface SetupResult
data class SetupData(val paymentMethodId: String)
data class SetupOutcome(val paymentRecord: PaymentRecord?, val setupData: SetupData?)
data class SetupSucceeded(val outcome: SetupOutcome) : SetupResult
data class SetupFailed(val error: Throwable) : SetupResult
data object SetupCanceled : SetupResult
