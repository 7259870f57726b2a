// Stand-in for Compose's packInts under a shrunk name: two Ints in one Long.
package app.ui

object NumberConverter {
    @JvmStatic fun convert(x: Int, y: Int) = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
