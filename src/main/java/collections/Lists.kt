/*
 * Null-tolerant emptiness check and copying of lists into a new ArrayList.
 */
package collections

object Lists {
    @JvmStatic fun isEmpty(items: Collection<*>?) = items == null || items.isEmpty()
    @JvmStatic fun <T> copyOf(items: List<T>) = ArrayList(items)
}
