// Stand-in for the payment SDK's dropdown choices: label string and items.
package form

class SimpleDropdownConfig(val label: Int, val items: List<Any?>)
