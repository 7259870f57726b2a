package app.place

/** A form field's entry: its current value and whether it is complete. */
data class PlaceLabel(@JvmField val value: String?, @JvmField val isComplete: Boolean)
