// Stand-ins for the payment SDK's text-field settings.
package form

/** How the text shows, its trailing icon and loading state. */
class TextFieldConfig {
    var visualTransformation: Any? = null
    var trailingIcon: Any? = null
    var loading: Any? = null
}

/** A merged text-field settings class: the settings of kind [kind]. */
data class SimpleTextFieldConfig(val kind: Int)
