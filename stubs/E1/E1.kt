// Stand-ins for Compose text input types under obfuscated names; they are the real Compose types.
package E1

import androidx.compose.ui.text.input.VisualTransformation

typealias C_2 = androidx.compose.ui.text.input.TextFieldValue

object L_2 { @JvmField val a = VisualTransformation.None }
