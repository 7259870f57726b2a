/*
 * Pieces of the snackbar's composition, held as function objects. ActionCallback puts the message
 * text into the node's content description. SizedContent hands a Box, padded by its two values in
 * dp, to E0.q_2(c).call. RenderMessageRestart calls SnackbarDefaults.renderMessage again with the
 * modifier, paddings, shape and color it captured.
 */
package ui.compose.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

object Spacing { @JvmField val vertical = 6f }

/** The message's semantics: [message] describes it. */
class ActionCallback(private val message: String, kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Accessibility services read the whole message text as this node's description.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) { receiver.contentDescription = message }
}

/** The snackbar's content: a box padded by [horizontal] and [vertical] dp. */
class SizedContent(private val horizontal: Float, private val vertical: Float) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, changed: Int) = E0.q_2(c).call { Box(Modifier.padding(horizontal.dp, vertical.dp)) }
}

/** Restart of renderMessage with the arguments it resolved. */
class RenderMessageRestart(
    private val owner: SnackbarDefaults, private val modifier: Modifier, private val horizontalPadding: Float,
    private val verticalPadding: Float, private val shape: Shape, private val color: Long, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sets the lowest bit of the captured changed value before calling again; for example, 4
     * becomes 5 and 5 stays 5.
     */
    override fun invoke(c: Composer, force: Int) =
        owner.renderMessage(modifier, horizontalPadding, verticalPadding, shape, color, c, changed or 1)
}
