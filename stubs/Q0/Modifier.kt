// Stand-in for Compose ui's Modifier, alignments and modifier materializing under their shrunk names.
package Q0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** A Modifier, handed on to [m]. */
class q_2(m: Modifier) : Modifier by m

object n_2 { val a = q_2(Modifier) }

object b_2 {
    val n = Alignment.CenterHorizontally
    val e = Alignment.Center
}

object a_2 { fun d(c: E0.q_2, modifier: Modifier) = c.real.materialize(modifier) }
