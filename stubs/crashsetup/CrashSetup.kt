// Stand-in for the crash reporting SDK's set-up.
package crashsetup

object CrashSetup {
    var initialized = false
        private set

    fun ensureInitialized() {
        initialized = true
    }
}
