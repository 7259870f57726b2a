// Stand-in for androidx.collection's LongSparseArray (obfuscated name kept); the real one does the work.
package W

import androidx.collection.LongSparseArray

class o_2(capacity: Int?) : LongSparseArray<Any?>(capacity ?: 10) {
    fun d(key: Long) = get(key)
    fun h(key: Long, value: Any?) = put(key, value)
    fun i(key: Long) = remove(key)
}
