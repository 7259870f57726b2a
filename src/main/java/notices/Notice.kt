package notices

import android.view.View
import android.widget.Toast

/** A short message over [anchor]'s screen; [duration] 0 is the long one. */
class Notice private constructor(private val anchor: View, private val text: CharSequence, private val duration: Int) {
    fun show() = Toast.makeText(anchor.context, text, if (duration == 0) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()

    companion object {
        @JvmStatic fun make(anchor: View, text: CharSequence, duration: Int) = Notice(anchor, text, duration)
    }
}
