package model

data class Address(
    val city: String?, val street: String?, val countriesCode: String?,
    val countryCode: String?, val postCode: String?, val province: String?,
)

/** The rider's profile screen. */
data class ProfileState(val name: String)

/** A card form's state. */
data class CardState(val last4: String?)
