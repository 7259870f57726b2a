package app.payment.ui

/** A way to pay for the ride. */
data class RideOption(val id: String)
