package compose

/** The date picker's state: the day picked, if any. */
data class ComposeState(val selectedDateMillis: Long?)
