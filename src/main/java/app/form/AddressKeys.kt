package app.form

/** The identifiers of an address form's fields. */
object AddressKeys {
    @JvmField val COUNTRIES_CODE = J_2("billing_details[address][countries]")
    @JvmField val COUNTRY_CODE = J_2("billing_details[address][country]")
    @JvmField val CITY = J_2("billing_details[address][city]")
    @JvmField val PROVINCE = J_2("billing_details[address][state]")
    @JvmField val STREET = J_2("billing_details[address][line1]")
    @JvmField val POST_CODE = J_2("billing_details[address][postal_code]")
}
