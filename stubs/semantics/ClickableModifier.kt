// Stand-in for Compose ui's Modifier.semantics under the name the snackbar code uses.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object ClickableModifier {
    @JvmStatic fun withProperties(m: modifier.Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit) =
        modifier.Modifier(m.semantics(mergeDescendants, properties))
}
