package errors

import payments.ErrorType

/** A failed payment: what went wrong and with whom. */
data class PaymentErrorState(val details: Details) {
    data class Details(val type: ErrorType, val card: Card? = null, val merchant: Party? = null, val recipient: Party? = null)
    data class Card(val name: String, val last4: String)
    data class Party(val name: String)
}
