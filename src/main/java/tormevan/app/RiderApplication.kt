/*
 * Sets up process-wide services when the app starts, and supplies CameraX with its configuration.
 * onCreate registers an observer on the process lifecycle. It then starts Intercom and Zendesk
 * support, each only when its enabled flag is set, and each paired with a coroutine on the process
 * lifecycle scope that syncs the user flow and settings state into that service. Next it creates
 * the referral client once under a class lock, initialises the push SDK with a device tag and
 * listeners, and finally starts the tracking session.
 */
package tormevan.app

import android.util.Log
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import camera.CameraConfigs
import chat.ChatSession
import core.BaseApplication
import core.NotificationClickHandler
import coroutines.CoroutineUtils
import device.DeviceInfo
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import metrics.AnalyticsService
import notifications.ForegroundNotificationListener
import observers.AppLifecycleObserver
import preferences.SettingsStore
import push.PushSdk
import referral.ReferralClient
import referral.ReferralUtils
import support.ChatStateObserver
import support.IntercomSupport
import support.IntercomUserSync
import support.ZendeskSupport
import support.ZendeskUserSync
import tracking.TrackingSession
import user.UserRepository
import zendesk.chat.Chat
import zendesk.chat.ObservationScope

class RiderApplication : BaseApplication(), CameraXConfig.Provider {
    @Inject
    lateinit var viewLifecycleObserver: AppLifecycleObserver



    @Inject
    lateinit var analytics: AnalyticsService


    @Inject
    lateinit var chatSession: ChatSession

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var settings: SettingsStore


    /**
     * Every injected lateinit field is read in this method, and reading one that was never
     * assigned throws UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()
        val owner = ProcessLifecycleOwner.get()
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(viewLifecycleObserver)
        // The process lifecycle is not tied to any Activity, so coroutines launched in this scope
        // outlive individual screens.
        val scope = owner.lifecycleScope

        // Initialize Intercom
        val intercomUser = userRepository.userFlow()
        val intercomState = settings.state
        // Both flows above are obtained even when Intercom is disabled, but they are only used
        // inside this branch.
        if (IntercomSupport.enabled) {
            Intercom.initialize(this, "", "");
            CoroutineUtils.launch(
                owner.lifecycleScope,
                null,
                0,
                IntercomUserSync(
                    intercomUser,
                    intercomState,
                    owner,
                    null
                ),
                3
            )
        }

        // Initialize Zendesk
        val zendeskUser = userRepository.userFlow()
        val zendeskState = settings.state
        val chatState = chatSession.state()
        if (ZendeskSupport.enabled) {
            Chat.INSTANCE.init(this, "")
            // The chat-state observer is registered before the user sync starts, and it forwards
            // updates into the chat session's state.
            Chat.INSTANCE.providers().chatProvider().observeChatState(ObservationScope(),
                ChatStateObserver(
                    applicationContext,
                    chatState
                )
            )
            CoroutineUtils.launch(
                owner.lifecycleScope,
                null,
                0,
                ZendeskUserSync(
                    zendeskUser,
                    zendeskState,
                    owner,
                    null
                ),
                3
            )
        }

        // Initialize Branch
        synchronized(ReferralClient::class.java) {
            // Checking and creating inside the class lock means that concurrent callers create at
            // most one client, and later calls skip the whole block.
            if (ReferralClient.instance == null) {
                if (ReferralUtils.isLoggingEnabled(this)) {
                    ReferralUtils.loggingEnabled = true
                    val pendingMessage = ReferralClient.pendingLogMessage
                    // A pending message is written to the log only when logging is enabled and the
                    // message is non-empty.
                    if (pendingMessage.length > 0) {
                        Log.i("BranchSDK", pendingMessage)
                    }
                }
                val deferInit = ReferralUtils.readDeferInitForPluginRuntime(this)
                ReferralUtils.logVerbose("deferInitForPluginRuntime " + deferInit)
                ReferralClient.deferInitForPluginRuntime = deferInit
                // initDeferred is only ever set to true here, so a false read leaves whatever
                // value it already had.
                if (deferInit) {
                    ReferralClient.initDeferred = deferInit
                }
                ReferralUtils.loadConfig(this)
                ReferralUtils.loadMetadata(this)
                ReferralUtils.deviceConfig = ReferralUtils.readDeviceConfig(this)
                val client = ReferralClient.create(this, ReferralUtils.readKey(this))
                ReferralClient.instance = client
                ReferralUtils.attach(client, this)
            }
        }

        // Initialize push notifications
        PushSdk.instance().initWithContext(this, "YOUR_APP_ID")
        // Tagging the push user only works after initWithContext, so that call must come first.
        PushSdk.instance().user.addTag(
            "device_id",
            DeviceInfo.deviceId(this)
        )
        PushSdk.instance().notifications.addForegroundLifecycleListener(ForegroundNotificationListener())
        // The click handler gets the process lifecycle scope so it can launch work that is not
        // bound to an Activity.
        PushSdk.instance().notifications.addClickListener(NotificationClickHandler(scope, this))

        // The injected analytics instance must be present before tracking starts
        applicationContext
        analytics
        TrackingSession.start()

    }




    override fun getCameraXConfig(): CameraXConfig {
        return CameraConfigs.defaultConfig()
    }
}
