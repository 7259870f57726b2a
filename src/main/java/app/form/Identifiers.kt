package app.form

/** Names a form field (the key of its value); equal names are the same field. */
data class J_2(@JvmField val name: String) {
    companion object {
        @JvmField val m = J_2("billing_details[email]")
    }
}

/** Makes the identifier of a field by its name. */
object I_2 {
    @JvmStatic fun a(name: String) = J_2(name)
}
