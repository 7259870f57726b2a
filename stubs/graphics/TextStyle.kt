// Stand-in for the Surface shape, under the name the snackbar code gives it.
package graphics

import androidx.compose.ui.graphics.Shape

class TextStyle(val shape: Shape)
