package support

import android.content.Context
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.LifecycleOwner
import preferences.Settings
import user.User
import zendesk.chat.Chat
import zendesk.chat.ChatState
import zendesk.chat.Observer
import zendesk.chat.VisitorInfo
import kotlin.coroutines.Continuation

/** Whether in-app support runs through Intercom. */
object IntercomSupport {
    var enabled = true
}

/** Whether in-app support chat runs through Zendesk. */
object ZendeskSupport {
    var enabled = true
}

/** Keeps Intercom's user in step with the signed-in user and their settings. */
class IntercomUserSync(
    private val user: Flow<User?>,
    private val settings: StateFlow<Settings>,
    private val owner: LifecycleOwner,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = combine(user, settings, ::Pair).collect { (user, settings) ->
        val intercom = Intercom.client()
        if (user == null) {
            intercom.logout()
        } else {
            intercom.loginIdentifiedUser(user.id)
            intercom.updateUser(mapOf("name" to user.name, "email" to user.email, "language" to settings.language))
        }
    }
}

/** Keeps the Zendesk chat visitor in step with the signed-in user. */
class ZendeskUserSync(
    private val user: Flow<User?>,
    private val settings: StateFlow<Settings>,
    private val owner: LifecycleOwner,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = user.collect {
        Chat.INSTANCE.providers().profileProvider().setVisitorInfo(VisitorInfo(it?.name, it?.email))
    }
}

/** Keeps the chat session's state as the chat service reports it. */
class ChatStateObserver(private val context: Context, private val state: MutableStateFlow<ChatState?>) : Observer<ChatState> {
    override fun update(value: ChatState) {
        state.value = value
    }
}
