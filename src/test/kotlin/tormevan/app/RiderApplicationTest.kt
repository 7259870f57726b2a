/*
 * Checks that RiderApplication sets up Intercom, Zendesk chat, the referral client, push, tracking
 * and the CameraX config when it starts. These SDK objects are process-wide singletons, and
 * several tests call onCreate again. So assertions compare counts before and after a call instead
 * of absolute values, and the Intercom switch a test turns off is restored in finally.
 */
package tormevan.app

import android.app.Activity
import android.content.Intent
import device.DeviceInfo
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import camera.CameraConfigs
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import push.PushNotification
import push.PushSdk
import referral.ReferralClient
import referral.ReferralUtils
import support.ChatStateObserver
import support.IntercomSupport
import support.idle
import tracking.TrackingSession
import user.User
import zendesk.chat.Chat
import zendesk.chat.ChatState
import zendesk.chat.VisitorInfo

@RunWith(RobolectricTestRunner::class)
class RiderApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as RiderApplication
    private val push = PushSdk.instance()

    @Test fun startRegistersTheLifecycleObserverOnTheProcessLifecycle() {
        // Registers the androidx.startup provider so its initializers run, then starts an activity
        // so the process lifecycle reaches the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "tormevan.app.androidx-startup")
        Robolectric.buildActivity(Activity::class.java).setup()
        idle()
        assertTrue(app.viewLifecycleObserver.inForeground)
        // Prints the start-up state to the test log; nothing in it is asserted.
        println("RiderApplication started: in foreground ${app.viewLifecycleObserver.inForeground}, Intercom initialised ${Intercom.initCount}x, " +
            "chat initialised ${Chat.INSTANCE.initCount}x, referral client ${ReferralClient.instance != null}, push app ${push.appId} " +
            "tags ${push.user.tags}, tracking since ${TrackingSession.startedAt}, camera config ${app.getCameraXConfig()}")
    }

    @Test fun intercomIsInitialisedOnceAndGetsTheSignedInUser() {
        val before = Intercom.initCount
        app.onCreate()
        assertEquals(before + 1, Intercom.initCount)
        assertSame(app, Intercom.client().app)
        // A signed-in user reaches Intercom once the looper has run; signing out clears the user
        // id.
        app.userRepository.current.value = User("u1", "Ann", "ann@example.com")
        idle()
        assertEquals("u1", Intercom.client().userId)
        assertEquals("Ann", Intercom.client().attributes["name"])
        app.userRepository.current.value = null
        idle()
        assertEquals(null, Intercom.client().userId)
    }

    @Test fun intercomOffLeavesItAlone() {
        IntercomSupport.enabled = false
        val before = Intercom.initCount
        try {
            app.onCreate()
        } finally {
            IntercomSupport.enabled = true
        }
        assertEquals(before, Intercom.initCount)
    }

    @Test fun zendeskChatStateAndVisitorFollowTheApp() {
        // Takes the chat observer added last, which the assertions treat as the app's.
        val observer = Chat.INSTANCE.providers().chatProvider().observers.last() as ChatStateObserver
        val state = ChatState(true, listOf("Agent"))
        observer.update(state)
        assertSame(state, app.chatSession.state().value)
        // The signed-in user's name and email become the chat visitor info.
        app.userRepository.current.value = User("u2", "Bob", "bob@example.com")
        idle()
        assertEquals(VisitorInfo("Bob", "bob@example.com"), Chat.INSTANCE.providers().profileProvider().visitorInfo)
    }

    @Test fun referralClientIsMadeOnceAndLogsAPendingMessage() {
        val client = ReferralClient.instance
        assertNotNull(client)
        app.onCreate()
        // A second onCreate keeps the existing referral client.
        assertSame(client, ReferralClient.instance)
        // Clearing the client makes the next onCreate build a new one attached to the app; with
        // logging on, that start writes the pending message to the log.
        ReferralClient.instance = null
        ReferralClient.pendingLogMessage = "pending"
        ReferralUtils.loggingEnabled = true
        app.onCreate()
        assertTrue(ShadowLog.getLogsForTag("BranchSDK").any { it.msg == "pending" })
        assertSame(app, ReferralClient.instance!!.attachedTo)
    }

    @Test fun pushKnowsTheAppAndDeviceAndOpensTappedLinks() {
        assertEquals("YOUR_APP_ID", push.appId)
        assertEquals(DeviceInfo.deviceId(app), push.user.tags["device_id"])
        // Each onCreate adds one click listener, so the count is compared with the one before.
        val listeners = push.notifications.clickListeners.size
        app.onCreate()
        assertEquals(listeners + 1, push.notifications.clickListeners.size)
        assertTrue(push.notifications.receive(PushNotification("Ride", "Your driver is here", null)))
        // Opening a notification with a link starts an ACTION_VIEW intent for that link.
        push.notifications.open(PushNotification("Ride", "Your driver is here", "https://example.com/ride/1"))
        idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/ride/1", opened.dataString)
    }

    @Test fun trackingStartsAndCameraUsesTheDefaultConfig() {
        assertNotNull(TrackingSession.startedAt)
        assertSame(CameraConfigs.defaultConfig(), app.getCameraXConfig())
    }
}
