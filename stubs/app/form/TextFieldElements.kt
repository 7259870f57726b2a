// Stand-ins for the payment SDK's text-field and one-time-code form elements (obfuscated names kept).
package app.form

/** Text field element of field [identifier] and its controller: [config] shapes the input, [initialValue] seeds it. */
class J0_2(val identifier: IdentifierSpec, val controller: N0_2)
class N0_2(val config: Any, showOptionalLabel: Boolean, val initialValue: String?, mask: Int)

/** One-time-code element and its controller. */
class N_2(val identifier: IdentifierSpec, val controller: M_2)
class M_2
