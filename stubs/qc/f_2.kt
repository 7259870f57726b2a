// Stand-in for the payment SDK's server error (shrunk name kept): [b] is its message.
package qc

class f_2(@JvmField val b: String?)
