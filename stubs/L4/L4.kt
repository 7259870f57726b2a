// Stand-ins for a merged text-field settings class and Compose's pointer input event (obfuscated names kept).
package L4

/** Text-field settings of kind [a]. */
data class l(val a: Int)

/** The pointers of one input event. */
class e_2(@JvmField val a_5: ArrayList<j1.q_2>)
