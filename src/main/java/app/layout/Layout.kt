package app.layout

/** An x/y offset in pixels, packed into one Long (x high, y low). */
data class FloatValue(val packed: Long)

/** Pixels per dp. */
class Density(val density: Float) {
    fun toPx(dp: Int) = dp * density
}
