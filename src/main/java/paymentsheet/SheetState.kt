package paymentsheet

/** Whether the payment sheet is expanded. */
data class SheetState(val expanded: Boolean)
