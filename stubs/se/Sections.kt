// Stand-ins for the payment SDK's section, checkbox and dropdown form elements (obfuscated names kept).
package se

import app.form.IdentifierSpec

/** A titled group of form fields; [d] and [e] wrap a list of fields or one field. */
data class x_2(val fields: List<Any?>, val label: Int?) {
    companion object {
        @JvmStatic fun d(label: Int?, fields: List<Any?>) = x_2(fields, label)
        @JvmStatic fun e(field: Any?, label: Int?) = x_2(listOf(field), label)
    }
}

/** Checkbox element and its controller: [label] holds the label's format arguments. */
data class p_2(val identifier: IdentifierSpec, val controller: o_2)
class o_2(val label: Any?, val checked: Boolean)

/** Dropdown controller: its choices ([config]) and the chosen value. */
class z_2(val config: Any, val initialValue: String?)

/** Country element and its choices: the [codes] offered. */
class v_2(val identifier: IdentifierSpec, val controller: z_2)
class u_2(val codes: Set<String>, b: Boolean, c: Any?, d: Any?, mask: Int)
