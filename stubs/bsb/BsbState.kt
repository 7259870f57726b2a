// Stand-in for the payment SDK's BECS debit BSB field state.
package bsb

data class BsbState(val bsb: String)
