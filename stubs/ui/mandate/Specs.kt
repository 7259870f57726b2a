// Stand-ins for the payment SDK's form specs (obfuscated names kept): each spec names the field it makes.
package ui.mandate

import app.form.J_2

/** A form spec. */
abstract class K0_2

/** Email spec. */
class A0_2 : K0_2() {
    @JvmField val a = J_2.m
}

/** SEPA mandate text spec: the string resource [res] for field [a]. */
class D1_2(@JvmField val res: Int, @JvmField val a: J_2) : K0_2() {
    companion object
}
