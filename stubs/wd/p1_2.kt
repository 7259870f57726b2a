// Stand-in for the payment SDK's billing-details collection settings (obfuscated name kept).
package wd

/** How each billing field is collected: 1 automatic, 2 never, 3 always. a name, b phone, c email, d address. */
class p1_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
