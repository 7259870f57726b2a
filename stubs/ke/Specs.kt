// Stand-ins for the payment SDK's form specs and elements (obfuscated names kept).
package ke

import app.form.IdentifierSpec
import ui.mandate.K0_2
import ui.mandate.K1_2
import ui.mandate.j1_2

/** The fields a payment method's form may ask for, in the SDK's order. */
enum class u1_2 { Name, Email, Phone, BillingAddress, BillingAddressWithoutCountry, SepaMandate, Unknown }

/** Name spec. */
class m1 : K0_2() {
    @JvmField val a = IdentifierSpec("billing_details[name]")
    val c = K1_2(a)
}

/** Phone spec. */
class q1_2 : K0_2() {
    @JvmField val a = IdentifierSpec("billing_details[phone]")
    fun b(values: Map<*, *>) = K1_2(a).b(values)
}

/**
 * Address spec. [mask] is the defaults mask of the SDK's synthetic constructor: bit 32 set means
 * hideCountry takes its default, false.
 */
class d_2(a: IdentifierSpec?, @JvmField val countries: Set<String>?, hideCountry: Boolean, mask: Int) : K0_2() {
    @JvmField val a = a ?: IdentifierSpec("billing_details[address]")
    @JvmField val hideCountry = if (mask and 32 != 0) false else hideCountry
    fun b(values: Map<*, *>, shipping: Map<*, *>) = listOf(se.x_2.e(AddressElement(a, countries, hideCountry, values, shipping), null))
}

/** Address fields, seeded from the billing [values]; [shipping] is the shipping address. */
data class AddressElement(val identifier: IdentifierSpec, val countries: Set<String>?, val hideCountry: Boolean, val values: Map<*, *>, val shipping: Map<*, *>)

/** Afterpay/Clearpay header element for field [a]. */
class i_2(@JvmField val a: IdentifierSpec)

/** Afterpay/Clearpay and Affirm header specs; [e_2] is Affirm's header element. */
class l(val a: IdentifierSpec) : K0_2()
class h_2(val a: IdentifierSpec) : K0_2()
class e_2(val a: IdentifierSpec)

/** AU BECS mandate text spec. */
class t_2(val a: IdentifierSpec) : K0_2()

/** Two bank-account number fields shown as one section. */
class w_2(val a: IdentifierSpec, val b: IdentifierSpec) : K0_2()

/** Checkbox spec. */
class z_2(val a: IdentifierSpec) : K0_2()

/** AU bank account number spec and its field settings. */
class p_2(val a: IdentifierSpec) : K0_2()
class m_2

/** Country spec: field [a] offering the [b] country codes. */
class g0_2(val a: IdentifierSpec, val b: Set<String>) : K0_2()

/** Mandate text spec with two merchant arguments. */
class d0_2(a: IdentifierSpec, res: Int) : K0_2() { val c = j1_2(a, res) }
