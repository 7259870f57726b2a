package app.ui.compose

/** Turns any failure into the payment flow's exception. */
object ErrorConversions {
    class PaymentException(message: String?, cause: Throwable?) : Exception(message, cause)

    fun wrap(e: Throwable): PaymentException = e as? PaymentException ?: PaymentException(e.message, e)
}
