// Stand-in for the image loader's AsyncImage: hands on to Coil's AsyncImage.
package R4

import androidx.compose.ui.Alignment
import coil.compose.AsyncImage

object o_2 {
    /** [p3] and [p4] are trimmed slots, always null. */
    fun c(model: Any?, modifier: Q0.q_2, alignment: Alignment, p3: Any?, p4: Any?, c: E0.q_2, changed: Int, default: Int) =
        c.call { AsyncImage(model, null, modifier, alignment = alignment) }
}
