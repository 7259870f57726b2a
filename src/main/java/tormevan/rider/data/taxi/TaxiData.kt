package tormevan.rider.data.taxi

/** A ride stop: what the rider calls it and its address ("" while not chosen). */
data class Place(val name: String, val address: String)

data class ScheduledDate(@JvmField val id: String)
data class ScheduledTime(@JvmField val id: String)
