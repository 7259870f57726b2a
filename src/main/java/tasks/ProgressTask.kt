package tasks

import android.view.View
import zendesk.commonui.AlmostRealProgressBar

/** Shows the progress bar once its delay has passed ([tag] 16). */
class ProgressTask(@JvmField val tag: Int, private val bar: AlmostRealProgressBar) : Runnable {
    override fun run() { bar.visibility = View.VISIBLE }
}
