// Stand-in for the payment SDK's form-building arguments (obfuscated name kept).
package dd

/** [a] requires a mandate, [d] initial values, [e] shipping values, [f] merchant name, [h] billing settings. */
class r_2(val a: Boolean, val d: Map<*, *>, val e: Map<*, *>, val f: String?, val h: wd.p1_2)
