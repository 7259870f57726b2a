package json

import com.google.gson.Gson
import jsonsetup.JsonSettings

/** Turns route arguments into JSON, with their property names as keys. */
class JsonMapper(@Suppress("unused") private val settings: JsonSettings) {
    private val gson = Gson()

    fun <T> adapter(type: Class<T>) = Adapter(gson, type)

    class Adapter<T>(private val gson: Gson, private val type: Class<T>) {
        fun toJson(value: T): String = gson.toJson(value, type)
    }
}
