package chat

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import zendesk.chat.ChatState

/** The state of the support chat, as the chat service last reported it. */
class ChatSession @Inject constructor() {
    private val state = MutableStateFlow<ChatState?>(null)

    fun state() = state
}
