// Stand-ins for the payment SDK's form specs and elements of the billing fields and payment methods.
package form

import app.form.IdentifierSpec

/** The fields a payment method's form may ask for, in the SDK's order. */
enum class PlaceholderField { Name, Email, Phone, BillingAddress, BillingAddressWithoutCountry, SepaMandate, Unknown }

/** Name spec. */
class NameSpec : FormItemSpec() {
    @JvmField val a = IdentifierSpec("billing_details[name]")
    val textSpec = SimpleTextSpec(a)
}

/** Phone spec. */
class PhoneSpec : FormItemSpec() {
    @JvmField val a = IdentifierSpec("billing_details[phone]")
    fun transform(values: Map<*, *>) = SimpleTextSpec(a).transform(values)
}

/**
 * Address spec. [mask] is the defaults mask of the SDK's synthetic constructor: bit 32 set means
 * hideCountry takes its default, false.
 */
class AddressSpec(a: IdentifierSpec?, @JvmField val countries: Set<String>?, hideCountry: Boolean, mask: Int) : FormItemSpec() {
    @JvmField val a = a ?: IdentifierSpec("billing_details[address]")
    @JvmField val hideCountry = if (mask and 32 != 0) false else hideCountry
    fun transform(values: Map<*, *>, shipping: Map<*, *>) =
        listOf(SectionElement.wrap(AddressElement(a, countries, hideCountry, values, shipping), null))
}

/** Address fields, seeded from the billing [values]; [shipping] is the shipping address. */
data class AddressElement(val identifier: IdentifierSpec, val countries: Set<String>?, val hideCountry: Boolean, val values: Map<*, *>, val shipping: Map<*, *>)

/** Afterpay/Clearpay header element for field [identifier]. */
class AfterpayClearpayHeaderElement(@JvmField val identifier: IdentifierSpec)

/** Afterpay/Clearpay and Affirm header specs, and Affirm's header element. */
class AfterpayClearpayTextSpec(val a: IdentifierSpec) : FormItemSpec()
class AffirmTextSpec(val a: IdentifierSpec) : FormItemSpec()
class AffirmHeaderElement(val identifier: IdentifierSpec)

/** AU BECS mandate text spec. */
class AuBecsDebitMandateTextSpec(val a: IdentifierSpec) : FormItemSpec()

/** Two bank-account number fields, [a] and [b], shown as one section. */
class BankAccountSpec(val a: IdentifierSpec, val b: IdentifierSpec) : FormItemSpec()

/** Checkbox spec. */
class CheckboxSpec(val a: IdentifierSpec) : FormItemSpec()

/** AU bank account number spec and its field settings. */
class AuBankAccountNumberSpec(val a: IdentifierSpec) : FormItemSpec()
class AuBankAccountNumberConfig

/** Country spec: field [a] offering the [codes]. */
class CountrySpec(val a: IdentifierSpec, val codes: Set<String>) : FormItemSpec()

/** Mandate text spec with two merchant arguments. */
class d0_2(a: IdentifierSpec, res: Int) : FormItemSpec() { val mandate = MandateTextSpec(a, res) }
