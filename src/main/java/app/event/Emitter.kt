package app.event

import kotlinx.coroutines.flow.MutableStateFlow

data class Event(val name: String)

/** Sends events under one of its [keys]; [last] holds the latest key and event sent. */
class Emitter(val keys: List<String>) {
    val last = MutableStateFlow<Pair<String, Event>?>(null)
    fun emit(key: String, event: Event) { last.value = key to event }
}
