package app.loader

/** The loader (image URL) an item shows, if any. */
class LoaderState(val loader: String?)

/** kind 1: [value] is the loader; kind 0: [value] is the item's own input. */
data class LoaderResult(val kind: Int, val value: Any?)
