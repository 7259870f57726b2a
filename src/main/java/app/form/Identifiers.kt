package app.form

/** Names a form field (the key of its value); equal names are the same field. */
data class IdentifierSpec(@JvmField val name: String) {
    companion object {
        @JvmField val Email = IdentifierSpec("billing_details[email]")
    }
}

/** Makes the identifier of a field by its name. */
object Identifiers {
    @JvmStatic fun generic(name: String) = IdentifierSpec(name)
}
