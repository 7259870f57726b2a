// Stand-ins for the payment SDK's section, checkbox and dropdown form elements.
package form

import app.form.IdentifierSpec

/** A titled group of form fields; [wrap] wraps a list of fields or one field. */
data class SectionElement(val fields: List<Any?>, val label: Int?) {
    companion object {
        @JvmStatic fun wrap(label: Int?, fields: List<Any?>) = SectionElement(fields, label)
        @JvmStatic fun wrap(field: Any?, label: Int?) = SectionElement(listOf(field), label)
    }
}

/** Checkbox element and its controller: [label] holds the label's format arguments. */
data class CheckboxFieldElement(val identifier: IdentifierSpec, val controller: CheckboxFieldController)
class CheckboxFieldController(val label: Any?, val checked: Boolean)

/** Dropdown controller: its choices ([config]) and the chosen value. */
class DropdownFieldController(val config: Any, val initialValue: String?)

/** Country element and its choices: the [codes] offered. */
class CountryElement(val identifier: IdentifierSpec, val controller: DropdownFieldController)
class CountryDropdownConfig(val codes: Set<String>, b: Boolean, c: Any?, d: Any?, mask: Int)
