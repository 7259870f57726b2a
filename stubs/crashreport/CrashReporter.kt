// Stand-in for the crash reporting SDK (not available here): non-fatal reports are kept in [recorded].
package crashreport

import crashsetup.CrashSetup

class CrashReporter private constructor() {
    val recorded = mutableListOf<Throwable>()

    fun record(error: Throwable) {
        recorded += error
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic fun current(): CrashReporter = instance.also { check(CrashSetup.initialized) { "crash reporting not set up" } }
    }
}
