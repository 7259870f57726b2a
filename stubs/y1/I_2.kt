// Stand-in for Compose's TextRange helpers (obfuscated name kept), on a range packed as start shl 32 or end.
package y1

object I_2 {
    /** Whether the range is empty. */
    @JvmStatic fun b(range: Long) = (range shr 32).toInt() == range.toInt()
}
