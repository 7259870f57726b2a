// Stand-ins for the payment SDK's form specs and elements (obfuscated names kept).
package ke

import app.form.J_2
import ui.mandate.K0_2

/** The fields a payment method's form may ask for, in the SDK's order. */
enum class u1_2 { Name, Email, Phone, BillingAddress, BillingAddressWithoutCountry, SepaMandate, Unknown }

/** Name spec. */
class m1 : K0_2() {
    @JvmField val a = J_2("billing_details[name]")
}

/** Phone spec. */
class q1_2 : K0_2() {
    @JvmField val a = J_2("billing_details[phone]")
}

/**
 * Address spec. [mask] is the defaults mask of the SDK's synthetic constructor: bit 32 set means
 * hideCountry takes its default, false.
 */
class d_2(a: J_2?, @JvmField val countries: Set<String>?, hideCountry: Boolean, mask: Int) : K0_2() {
    @JvmField val a = a ?: J_2("billing_details[address]")
    @JvmField val hideCountry = if (mask and 32 != 0) false else hideCountry
}

/** Afterpay/Clearpay header element for field [a]. */
class i_2(@JvmField val a: J_2)
