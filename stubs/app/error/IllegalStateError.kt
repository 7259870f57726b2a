// Stand-in for the standard library's NoWhenBranchMatchedException under its shrunk name (id: merged-class id).
package app.error

class IllegalStateError(val id: Int) : NoWhenBranchMatchedException()
