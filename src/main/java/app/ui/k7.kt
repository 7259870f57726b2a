package app.ui

/** Something that can be switched on and off; [j] sets [enabled]. */
open class k7 {
    var enabled = true
        private set

    fun j(value: Boolean) { enabled = value }
}
