/*
 * Fixed IdentifierSpec constants for the address fields, each named by its billing_details address
 * key. IdentifierSpec is a data class, so any spec built from the same string equals these.
 */
package app.form

/** The identifiers of an address form's fields. */
object AddressKeys {
    @JvmField val COUNTRIES_CODE = IdentifierSpec("billing_details[address][countries]")
    @JvmField val COUNTRY_CODE = IdentifierSpec("billing_details[address][country]")
    @JvmField val CITY = IdentifierSpec("billing_details[address][city]")
    @JvmField val PROVINCE = IdentifierSpec("billing_details[address][state]")
    @JvmField val STREET = IdentifierSpec("billing_details[address][line1]")
    @JvmField val POST_CODE = IdentifierSpec("billing_details[address][postal_code]")
}
