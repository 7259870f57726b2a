package app.progress

/** A progress indicator whose [owner] animates its scale. */
class ProgressState(val owner: ProgressOwner)

class ProgressOwner(val scale: Scale)

class Scale(private val value: Float) {
    fun current() = value
}
