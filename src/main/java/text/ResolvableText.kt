package text

import android.content.Context

/** A text that becomes a String once a Context is at hand. */
interface ResolvableText {
    fun resolve(context: Context): String
}

/** The string resource [id], formatted with [args]. */
data class ResourceText(val id: Int, val args: List<Any?>) : ResolvableText {
    override fun resolve(context: Context): String = context.getString(id, *args.toTypedArray())
}

/** A fixed text, formatted with [args] when there are any. */
data class LiteralText(val value: String, val args: List<Any?>) : ResolvableText {
    override fun resolve(context: Context): String = if (args.isEmpty()) value else value.format(*args.toTypedArray())
}
