// Stand-ins for the payment SDK's country picker types.
package country

data class CountryDetails(val code: String)
data class CountryOption(val code: String)
