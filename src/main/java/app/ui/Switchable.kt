package app.ui

/** Something that can be switched on and off; [switchTo] sets [enabled]. */
open class Switchable {
    var enabled = true
        private set

    fun switchTo(value: Boolean) { enabled = value }
}
