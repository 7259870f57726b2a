package app.card

/** A card's CVC: how many digits it has and the icon that shows where it is. */
data class CvcState(val length: Int, val iconRes: Int)
