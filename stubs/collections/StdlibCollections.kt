// Stand-ins for Kotlin standard library helpers under the names the Java files call.
package collections

object CollectionUtils {
    @JvmStatic fun first(list: List<*>): Any? = list.first()
}

object CollectionUtils2 {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}

object MapCapacity {
    /** The capacity of a hash map that holds [size] entries without growing. */
    @JvmStatic fun forSize(size: Int) = if (size < 3) size + 1 else if (size < 1 shl 30) (size / 0.75f + 1).toInt() else Int.MAX_VALUE
}
