// Stand-ins for the payment SDK's form specs and elements: each spec names the field it makes ([a]).
package form

import app.form.IdentifierSpec
import strings.StringResolver
import text.ResourceText
import ui.mandate.Bank

/** A form spec. */
abstract class FormItemSpec

/** Email spec. */
class EmailSpec : FormItemSpec() {
    @JvmField val a = IdentifierSpec.Email
}

/** SEPA mandate text spec: the string resource [res] for field [a]; [mandate] makes its text. */
class SepaMandateTextSpec(@JvmField val res: Int, @JvmField val a: IdentifierSpec) : FormItemSpec() {
    val mandate = MandateTextSpec(a, res)

    companion object
}

/** Mandate text spec: [transform] makes the text of string [res] with the merchant name(s). */
class MandateTextSpec(val a: IdentifierSpec, val res: Int) : FormItemSpec() {
    fun transform(vararg args: String?) = MandateTextElement(a, StringResolver.fromResource(res, *args))
}

/** Mandate texts with two merchant arguments. */
class c1_2(a: IdentifierSpec, res: Int) : FormItemSpec() { val mandate = MandateTextSpec(a, res) }

/** A form element that only shows [text]. */
data class MandateTextElement(val identifier: IdentifierSpec, val text: ResourceText)

/** Stands for billing field [b] when the settings add it. */
class PlaceholderSpec(val b: PlaceholderField) : FormItemSpec()

/** Static text spec: string [res] for field [a]; [StaticTextElement] is its element. */
class StaticTextSpec(val a: IdentifierSpec, val res: Int) : FormItemSpec()
data class StaticTextElement(val res: Int, val identifier: IdentifierSpec)

/** Empty form spec and element. */
class EmptyFormSpec : FormItemSpec()
class EmptyFormElement

/** One-line text spec: [transform] makes its field, seeded from the values. */
class SimpleTextSpec(val a: IdentifierSpec) : FormItemSpec() {
    fun transform(values: Map<*, *>) =
        SectionElement.wrap(SimpleTextElement(a, SimpleTextFieldController(SimpleTextFieldConfig(24), false, values[a] as String?, 2)), null)
}

/** BSB spec; [BecsDebitBanks.banks] is the bank list its element looks numbers up in: Australian banks by BSB prefix. */
class BsbSpec(val a: IdentifierSpec) : FormItemSpec()
object BecsDebitBanks {
    @JvmField val banks = listOf(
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
class OtpSpec : FormItemSpec()

/** Email element seeded with [initialValue]. */
class EmailElement(val identifier: IdentifierSpec, val initialValue: String?, mask: Int)

/** IBAN spec, element and field settings. */
class IbanSpec(val a: IdentifierSpec) : FormItemSpec()
data class IbanElement(val identifier: IdentifierSpec, val controller: SimpleTextFieldController)
class IbanConfig

/** Klarna header spec (its text is string 0x7f1403f2). */
class KlarnaHeaderSpec(val a: IdentifierSpec) : FormItemSpec()

/** Dropdown spec: field [a], [label] and [items]; [SimpleDropdownElement] is its element. */
class DropdownSpec(val a: IdentifierSpec, val label: Label, val items: List<Any?>) : FormItemSpec() { class Label(val res: Int) }
data class SimpleDropdownElement(val identifier: IdentifierSpec, val controller: DropdownFieldController)
