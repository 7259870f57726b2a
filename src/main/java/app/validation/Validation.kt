package app.validation

/** The address fields, by the key of their value. */
enum class Country(val code: String) {
    AddressLine1("line1"), AddressLine2("line2"), Locality("city"), PostalCode("postal_code"),
    AdministrativeArea("state"), Name("name")
}

/** Tells whether a feature is offered on the field [key] (null: every field) under [config]. */
interface Validator {
    fun isSupported(key: String?, config: Any?): Boolean
}
