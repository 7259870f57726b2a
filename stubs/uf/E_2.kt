// Stand-in for the standard library's setOf under its shrunk name.
package uf

object E_2 { @JvmStatic fun g(vararg values: String) = setOf(*values) }
