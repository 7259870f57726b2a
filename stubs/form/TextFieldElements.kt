// Stand-ins for the payment SDK's text-field and one-time-code form elements.
package form

import app.form.IdentifierSpec

/** Text field element of field [identifier] and its controller: [config] shapes the input, [initialValue] seeds it. */
class SimpleTextElement(val identifier: IdentifierSpec, val controller: SimpleTextFieldController)
class SimpleTextFieldController(val config: Any, showOptionalLabel: Boolean, val initialValue: String?, mask: Int)

/** One-time-code element and its controller. */
class OtpElement(val identifier: IdentifierSpec, val controller: OtpController)
class OtpController
