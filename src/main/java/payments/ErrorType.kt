package payments

/** Who a payment error comes from. */
enum class ErrorType { CARD, MERCHANT, RECIPIENT, GENERIC }
