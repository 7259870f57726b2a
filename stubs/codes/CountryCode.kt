// Stand-in for the payment SDK's country code.
package codes

data class CountryCode(val value: String)
