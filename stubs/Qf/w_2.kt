// Stand-in for the standard library's String.replace under its shrunk name.
package Qf

object w_2 {
    @JvmStatic fun k(text: String, old: String, new: String, ignoreCase: Boolean) = text.replace(old, new, ignoreCase)
}
