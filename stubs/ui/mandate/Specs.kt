// Stand-ins for the payment SDK's form specs and elements (obfuscated names kept): each spec names the field it makes.
package ui.mandate

import app.form.J0_2
import app.form.IdentifierSpec as Id
import app.form.N0_2
import strings.StringResolver
import text.ResourceText

/** A form spec. */
abstract class K0_2

/** Email spec. */
class A0_2 : K0_2() {
    @JvmField val a = Id.Email
}

/** SEPA mandate text spec: the string resource [res] for field [a]; [c] makes its text. */
class D1_2(@JvmField val res: Int, @JvmField val a: Id) : K0_2() {
    val c = j1_2(a, res)

    companion object
}

/** Mandate text spec: [b] makes the text of string [res] with the merchant name(s). */
class j1_2(val a: Id, val res: Int) : K0_2() {
    fun b(vararg args: String?) = MandateTextElement(a, StringResolver.fromResource(res, *args))
}

/** Mandate texts with two merchant arguments. */
class c1_2(a: Id, res: Int) : K0_2() { val c = j1_2(a, res) }

/** A form element that only shows [text]. */
data class MandateTextElement(val identifier: Id, val text: ResourceText)

/** Stands for billing field [b] when the settings add it. */
class v1_2(val b: ke.u1_2) : K0_2()

/** Static text spec: string [b] for field [a]; [L1_2] is its element. */
class O1_2(val a: Id, val b: Int) : K0_2()
data class L1_2(val res: Int, val identifier: Id)

/** Empty form spec and element. */
class D0_2 : K0_2()
class B0_2

/** One-line text spec: [b] makes its field, seeded from the values. */
class K1_2(val a: Id) : K0_2() {
    fun b(values: Map<*, *>) = se.x_2.e(J0_2(a, N0_2(L4.l(24), false, values[a] as String?, 2)), null)
}

/** BSB spec; [J_2.a] is the bank list its element looks numbers up in: Australian banks by BSB prefix. */
class I_2(val a: Id) : K0_2()
object J_2 {
    @JvmField val a = listOf(
        Bank("01", "ANZ"),
        Bank("03", "Westpac"),
        Bank("04", "Westpac"),
        Bank("06", "Commonwealth Bank"),
        Bank("08", "National Australia Bank"),
        Bank("09", "Reserve Bank of Australia"),
        Bank("10", "BankSA"),
        Bank("11", "St.George Bank"),
        Bank("12", "Bank of Queensland"),
        Bank("14", "Rabobank"),
        Bank("18", "Macquarie Bank"),
        Bank("19", "Bank of Melbourne"),
        Bank("24", "Citibank"),
        Bank("30", "Bankwest"),
        Bank("33", "St.George Bank"),
        Bank("34", "HSBC"),
        Bank("35", "Bank of China"),
        Bank("48", "Suncorp-Metway"),
        Bank("63", "Bendigo Bank"),
        Bank("73", "Westpac"),
        Bank("76", "Commonwealth Bank"),
        Bank("78", "National Australia Bank"),
        Bank("923", "ING"),
    )
}

/** One-time-code spec. */
class n1_2 : K0_2()

/** Email element seeded with [initialValue]. */
class x0(val identifier: Id, val initialValue: String?, mask: Int)

/** IBAN spec, element and field settings. */
class U0_2(val a: Id) : K0_2()
data class R0_2(val identifier: Id, val controller: N0_2)
class Q0_2

/** Klarna header spec (its text is string 0x7f1403f2). */
class Z0_2(val a: Id) : K0_2()

/** Dropdown spec: field [a], label [b] and [c] items; [H1_2] is its element. */
class w0_2(val a: Id, val b: Label, val c: List<Any?>) : K0_2() { class Label(val a: Int) }
data class H1_2(val identifier: Id, val controller: se.z_2)
