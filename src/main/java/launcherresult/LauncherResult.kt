package launcherresult

/** What a payment sheet launched for a result answers. */
sealed class LauncherResult

data class LauncherSucceeded(val value: Any?) : LauncherResult()

/** [code] 3: network error. */
data class LauncherFailed(val cause: Throwable, val code: Int) : LauncherResult()

object LauncherCanceled : LauncherResult()
