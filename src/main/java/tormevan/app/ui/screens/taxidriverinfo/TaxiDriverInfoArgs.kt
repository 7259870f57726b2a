/*
 * The arguments of the taxi driver info screen: a booking id and a string.
 */
package tormevan.app.ui.screens.taxidriverinfo

data class TaxiDriverInfoArgs(val bookingId: Int, val argument: String)
