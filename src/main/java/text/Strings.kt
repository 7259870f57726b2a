/*
 * Java-callable check that a string is neither null nor empty.
 */
package text

object Strings {
    @JvmStatic fun hasLength(value: String?) = !value.isNullOrEmpty()
}
