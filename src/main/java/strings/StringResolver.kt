package strings

import text.ResourceText

/** Makes texts that name a string resource with its format arguments; they resolve against a Context. */
object StringResolver {
    @JvmStatic fun fromResource(id: Int, vararg args: Any?) = ResourceText(id, args.toList())

    @JvmStatic fun text(id: Int, args: Array<Any?>) = ResourceText(id, args.toList())

    @JvmStatic fun fromId(id: Int) = ResourceText(id, emptyList())

    @JvmStatic fun resolve(id: Int) = ResourceText(id, emptyList())
}
