// Stand-ins for Compose's pointer input data (obfuscated names kept); positions are packed Offsets.
package j1

/** One pointer in an input event: [a] id, [b] uptime, [c] position on screen, [d] position, [e] down. */
class q_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Boolean,
    @JvmField val f: Float = 1f, @JvmField val g: Int = 1, @JvmField val i: List<Any?> = emptyList(), @JvmField val j: Long = 0,
    @JvmField val k: Long = d,
)

/** A pointer's change since the previous event. */
class o_2(
    val id: Long, val uptime: Long, val position: Long, val pressed: Boolean, val pressure: Float, val previousUptime: Long,
    val previousPosition: Long, val previousPressed: Boolean, val type: Int, val historical: List<Any?>, val scrollDelta: Long,
    val originalPosition: Long,
)

/** What is kept of a pointer that is down: [a] uptime, [b] position on screen, [c] down. */
class p_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)
