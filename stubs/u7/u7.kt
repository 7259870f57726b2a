// Stand-ins for Play services tasks (obfuscated names kept): a task completed once, and its completion source.
package u7

class p_2 {
    var isComplete = false
        private set
    var result: Any? = null
        private set

    /** Completes with [value] unless already complete; true if it did. */
    fun q(value: Any?) = (!isComplete).also { if (it) { result = value; isComplete = true } }
}

/** Completes its task [a]. */
class h_2 { @JvmField val a = p_2() }
typealias k_2 = h_2
