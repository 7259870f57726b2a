// Stand-in for the chat SDK's progress bar: a plain horizontal bar, hidden until a task shows it.
package zendesk.commonui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar

class AlmostRealProgressBar(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
    @JvmField val d = Handler(Looper.getMainLooper())
    @JvmField var e: Runnable? = null

    init { visibility = GONE; isIndeterminate = true }
}
