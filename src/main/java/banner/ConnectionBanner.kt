/*
 * A LinearLayout holding a label and a retry button. It starts hidden, and show and hide switch it
 * between VISIBLE and GONE.
 */
package banner

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import actions.RetryAction
import messaging.ConnectionState
import tormevan.app.R
import java.util.concurrent.atomic.AtomicReference

/** Bar over the chat that tells a lost connection, with a retry button. */
class ConnectionBanner(context: Context) : LinearLayout(context) {
    /**
     * Starts null and is set from outside.
     */
    @JvmField val state = AtomicReference<ConnectionState?>()
    @JvmField val label = TextView(context)
    @JvmField val retryButton = Button(context).apply { setText(R.string.error_dialog_retry) }
    /**
     * Assigned from outside; while it is null, clicking retry does nothing.
     */
    @JvmField var retryAction: RetryAction? = null

    init {
        addView(label); addView(retryButton)
        retryButton.setOnClickListener { retryAction?.run() }
        // GONE rather than INVISIBLE, so the hidden banner takes no space in the layout.
        hide()
    }

    fun show() { visibility = VISIBLE }
    fun hide() { visibility = GONE }
}
