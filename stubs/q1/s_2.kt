// Stand-in for Compose's position calculator (obfuscated name kept).
package q1

interface s_2 {
    /** The local position of screen position [position]. */
    fun E(position: Long): Long
}
