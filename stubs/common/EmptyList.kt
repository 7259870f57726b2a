// Stand-in for the standard library's internal EmptyList object, which code outside the library cannot name.
package common

object EmptyList : List<Nothing> by emptyList()
