/*
 * Wraps one input string, and equality follows the value alone.
 */
package app.input

data class ItemInput(val value: String)
