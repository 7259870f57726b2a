/*
 * The argument the taxi booking cancellation screen is opened with.
 */
package tormevan.app.ui.screens.taxicancelbooking

data class CancelTaxiBookingArgs(val taxiBookingId: Int)
