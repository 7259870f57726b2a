package app.mode

import kotlinx.coroutines.flow.MutableStateFlow

sealed interface Mode

object ModeOn : Mode

object ModeOff : Mode

/** Follows the mode: [enabled] is true while it is on. */
class ModeListener {
    val enabled = MutableStateFlow(false)
    fun onModeChanged(on: Boolean) { enabled.value = on }
}
