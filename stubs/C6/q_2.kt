// Stand-in for the payment SDK's dropdown choices (obfuscated name kept): label string and items.
package C6

class q_2(val label: Int, val items: List<Any?>)
