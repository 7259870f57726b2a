/*
 * Draws a simple Compose dialog from plain strings and two click callbacks, and walks a Context's
 * wrapper chain to find the Activity beneath it. AlertDialog draws nothing unless visible is true.
 * onDismiss answers the dialog's own dismiss request, while each button runs its own callback, so
 * a back press and the dismiss button can do different things.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

object AppDialogs {
    /**
     * A dialog, shown while [visible]: [icon] (an emoji) over [title] and [text], with a [dismissText] button and a
     * [confirmText] button. The other slots (2, 4, 6, 7, 12, 14-22: styling) are left to their defaults by the mask.
     */
    @JvmStatic fun AlertDialog(
        onDismiss: () -> Unit, icon: String?, p2: Any?, title: String?, p4: Long, text: String?, p6: Long, p7: Any?,
        dismissText: String?, onDismissClick: () -> Unit, confirmText: String?, onConfirm: () -> Unit, p12: Long, visible: Boolean, p14: Boolean,
        p15: Any?, p16: Any?, p17: Any?, p18: Any?, p19: Any?, p20: Any?, p21: Long, p22: Any?,
        c: E0.q_2, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = c.call {
        // Dismissing does not change visible, so the caller must pass false to close the dialog.
        if (visible) Dialog(onDismiss) {
            Surface(shape = MaterialTheme.shapes.medium) {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A null string becomes empty text, so a missing icon or title still takes a
                    // row and its 8 dp spacing.
                    Text(icon.orEmpty(), style = MaterialTheme.typography.h4)
                    Text(title.orEmpty(), style = MaterialTheme.typography.h6)
                    Text(text.orEmpty())
                    // Buttons are right-aligned, with dismiss placed before confirm.
                    Row(Modifier.fillMaxWidth(), Arrangement.End) {
                        TextButton(onDismissClick) { Text(dismissText.orEmpty()) }
                        TextButton(onConfirm) { Text(confirmText.orEmpty()) }
                    }
                }
            }
        }
    }
}

/**
 * findActivity recurses through ContextWrapper.baseContext until it reaches an Activity. A context
 * that is neither an Activity nor a ContextWrapper throws ClassCastException.
 */
object ContextUtils {
    /** The activity [context] is or wraps. */
    @JvmStatic fun findActivity(context: Context): Activity = context as? Activity ?: findActivity((context as ContextWrapper).baseContext)
}
