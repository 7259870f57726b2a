// Stand-in for Play services' preconditions (obfuscated name kept).
package G6

object z_2 { @JvmStatic fun <T> h(value: T?): T = value ?: throw NullPointerException("null reference") }
