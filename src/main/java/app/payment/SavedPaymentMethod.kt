package app.payment

/** A saved payment method as shown in a list: its label and brand icon. */
data class SavedPaymentMethod(val label: String, val iconRes: Int)
