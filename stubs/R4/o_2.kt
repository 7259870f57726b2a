// Stand-in for the image loader's AsyncImage: draws a drawable resource through foundation's Image.
package R4

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource

object o_2 {
    /** [p3] and [p4] are trimmed slots, always null. */
    fun c(model: Any?, modifier: Q0.q_2, alignment: Alignment, p3: Any?, p4: Any?, c: E0.q_2, changed: Int, default: Int) =
        c.call { Image(painterResource(model as Int), null, modifier, alignment) }
}
