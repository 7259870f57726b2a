// Stand-in for the JSON library (obfuscated name kept): adapters by class, with Gson doing the work.
package bc

import com.google.gson.Gson
import com.google.gson.TypeAdapter

class B_2(@JvmField val builder: A8.o_2) {
    private val gson = Gson()

    /** The adapter for [type]. */
    fun a(type: Class<*>) = Adapter(gson.getAdapter(type))

    class Adapter(private val adapter: TypeAdapter<*>) {
        /** [value] as JSON. */
        @Suppress("UNCHECKED_CAST")
        fun d(value: Any?): String = (adapter as TypeAdapter<Any?>).toJson(value)
    }
}
