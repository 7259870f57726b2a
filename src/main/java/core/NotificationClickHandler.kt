/*
 * Turns a tapped notification into an ACTION_VIEW intent for its launch URL, started inside a
 * coroutine in the given scope.
 */
package core

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import push.NotificationClickEvent
import push.NotificationClickListener

/** Opens the link of a tapped notification, in [scope]. */
class NotificationClickHandler(private val scope: CoroutineScope, private val context: Context) : NotificationClickListener {
    override fun onClick(event: NotificationClickEvent) {
        // Notifications without a launch URL are ignored.
        val url = event.notification.launchUrl ?: return
        scope.launch {
            // NEW_TASK lets a non-activity context start the activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
