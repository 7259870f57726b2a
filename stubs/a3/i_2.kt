// Stand-in for a holder of a fixed identifier (obfuscated name kept): the nil UUID.
package a3

import java.util.UUID

object i_2 { @JvmField val a = UUID(0L, 0L) }
