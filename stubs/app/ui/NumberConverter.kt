// Stand-in for Compose's packInts under a shrunk name: two Ints in one Long, handing on to ui-util's.
package app.ui

import androidx.compose.ui.util.packInts

object NumberConverter {
    @JvmStatic fun convert(x: Int, y: Int) = packInts(x, y)
}
