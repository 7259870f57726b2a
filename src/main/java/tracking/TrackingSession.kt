package tracking

/** The app's usage-tracking session. */
object TrackingSession {
    /** When the session started (System.currentTimeMillis), or null before. */
    var startedAt: Long? = null
        private set

    fun start() {
        startedAt = System.currentTimeMillis()
    }
}
