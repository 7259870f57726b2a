// Stand-in for the payment SDK's shipping information.
package address

data class AddressInput(val name: String?, val phone: String?, val city: String?)
