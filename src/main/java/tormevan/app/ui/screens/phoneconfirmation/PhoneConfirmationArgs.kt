/*
 * The number, country code and registration flag the phone confirmation screen receives.
 */
package tormevan.app.ui.screens.phoneconfirmation

data class PhoneConfirmationArgs(val phoneNumber: String, val countryCode: String, val isRegistration: Boolean)
