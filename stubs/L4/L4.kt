// Stand-in for Compose's pointer input event (obfuscated name kept).
package L4

/** The pointers of one input event. */
class e_2(@JvmField val a_5: ArrayList<j1.q_2>)
