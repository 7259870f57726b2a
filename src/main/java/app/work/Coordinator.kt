package app.work

/** Runs its [work] each time it is dispatched. */
class Coordinator(private val work: suspend () -> Unit) {
    suspend fun dispatch() = work()
}
