package model

import java.io.Serializable

/** The payment intent being confirmed, by its client secret. */
data class ConfirmationInput(val clientSecret: String) : Serializable
