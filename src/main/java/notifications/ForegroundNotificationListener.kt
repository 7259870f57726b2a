package notifications

import push.NotificationLifecycleListener
import push.NotificationWillDisplayEvent

/** Lets notifications that arrive while the app is open show as well. */
class ForegroundNotificationListener : NotificationLifecycleListener {
    override fun onWillDisplay(event: NotificationWillDisplayEvent) = event.display()
}
