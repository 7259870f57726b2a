package tormevan.app.ui.screens.rentalcarlist

/** What the rental car list is opened with. */
data class CarListArgs(val pickup: String)
