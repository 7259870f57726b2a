// Stand-in for Compose ui's Modifier under the names the snackbar code uses.
package modifier

import androidx.compose.ui.Modifier as UiModifier

/** A Modifier, handed on to [m]. */
open class Modifier(m: UiModifier) : UiModifier by m

object ModifierCompanion : Modifier(UiModifier)
