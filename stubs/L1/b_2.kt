// Stand-in for a shrunk helper: stores a node's compound key hash and writes it through [block].
package L1

object b_2 {
    fun <T> q(hash: Int, c: E0.q_2, value: Int, block: T.(Int) -> Unit) {
        c.g0(hash)
        c.real.apply(value, block)
    }
}
