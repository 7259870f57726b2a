// Stand-in for the push-notification SDK: no push service is reached; it keeps what the app hands it and
// delivers the notifications that dispatch() is given.
package push

import android.content.Context

class PushSdk private constructor() {
    var context: Context? = null
        private set
    var appId: String? = null
        private set
    val user = PushUser()
    val notifications = PushNotifications()

    fun initWithContext(context: Context, appId: String) {
        this.context = context
        this.appId = appId
    }

    companion object {
        private val sdk = PushSdk()

        @JvmStatic fun instance() = sdk
    }
}

class PushUser {
    val tags = mutableMapOf<String, String>()

    fun addTag(key: String, value: String) {
        tags[key] = value
    }
}

class PushNotifications {
    val foregroundListeners = mutableListOf<NotificationLifecycleListener>()
    val clickListeners = mutableListOf<NotificationClickListener>()

    fun addForegroundLifecycleListener(listener: NotificationLifecycleListener) {
        foregroundListeners += listener
    }

    fun addClickListener(listener: NotificationClickListener) {
        clickListeners += listener
    }

    /** A notification arrives while the app is in front; it shows unless a listener prevents it. Returns whether it shows. */
    fun receive(notification: PushNotification): Boolean {
        val event = NotificationWillDisplayEvent(notification)
        foregroundListeners.forEach { it.onWillDisplay(event) }
        return event.shown
    }

    /** The user opens [notification]. */
    fun open(notification: PushNotification) = clickListeners.forEach { it.onClick(NotificationClickEvent(notification)) }
}

data class PushNotification(val title: String, val body: String, val launchUrl: String?)

class NotificationWillDisplayEvent(val notification: PushNotification) {
    var shown = true
        private set

    fun preventDefault() {
        shown = false
    }

    fun display() {
        shown = true
    }
}

class NotificationClickEvent(val notification: PushNotification)

fun interface NotificationLifecycleListener {
    fun onWillDisplay(event: NotificationWillDisplayEvent)
}

fun interface NotificationClickListener {
    fun onClick(event: NotificationClickEvent)
}
