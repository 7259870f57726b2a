// Stand-ins for the payment SDK's form-spec ordering (compareBy comparator and its selector; obfuscated names kept).
package Cd

/** Orders by [selector]'s value, keeping equal items in their order. */
class o_2(kind: Int, val selector: (Any?) -> Comparable<*>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = compareValues(selector(a), selector(b))
}

/** Sort key that puts the SEPA mandate text after every other spec. */
class d_2(kind: Int) : (Any?) -> Comparable<*> {
    override fun invoke(spec: Any?) = spec is form.SepaMandateTextSpec
}
