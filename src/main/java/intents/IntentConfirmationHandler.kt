package intents

/** Hands a confirmed intent on to [onConfirmed]. */
class IntentConfirmationHandler(val onConfirmed: (String) -> Unit)
