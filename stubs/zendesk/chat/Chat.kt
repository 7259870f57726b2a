// Stand-in for the Zendesk chat SDK: no chat service is reached; it keeps what the app hands it.
package zendesk.chat

import android.content.Context

class Chat private constructor() {
    var context: Context? = null
        private set
    var initCount = 0
    private val providers = Providers()

    fun init(context: Context, accountKey: String) {
        this.context = context
        initCount++
    }

    fun providers() = providers

    companion object {
        @JvmField val INSTANCE = Chat()
    }
}

class Providers {
    private val chat = ChatProvider()
    private val profile = ProfileProvider()

    fun chatProvider() = chat
    fun profileProvider() = profile
}

/** Tells its observers each chat state that the service reports. */
class ChatProvider {
    val observers = mutableListOf<Observer<ChatState>>()

    fun observeChatState(scope: ObservationScope, observer: Observer<ChatState>) {
        observers += observer
    }
}

class ProfileProvider {
    var visitorInfo: VisitorInfo? = null
        private set

    fun setVisitorInfo(info: VisitorInfo) {
        visitorInfo = info
    }
}

data class VisitorInfo(val name: String?, val email: String?)

class ObservationScope

fun interface Observer<T> {
    fun update(value: T)
}

/** The state of the current chat: whether it is going on, and the agents in it. */
data class ChatState(val chatting: Boolean, val agents: List<String>)
