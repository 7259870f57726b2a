// Stand-ins for the payment SDK's form element types.
package form

import app.form.IdentifierSpec
import streams.StateStream
import text.ResolvableText

/** Controls a form field's input. */
interface InputController

/** A form element: its field, whether it takes input, its value streams and its mandate text. */
interface SectionFieldComposable {
    val identifier: IdentifierSpec
    fun isEnabled(): Boolean
    val primaryAction: StateStream
    val secondaryAction: StateStream
    val mandateText: ResolvableText
}
