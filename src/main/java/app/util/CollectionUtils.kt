package app.util

object CollectionUtils {
    /** The item at [index], or null for a null or out-of-range index. */
    @JvmStatic fun getOrNull(index: Int?, items: List<*>) = index?.let { items.getOrNull(it) }
}
