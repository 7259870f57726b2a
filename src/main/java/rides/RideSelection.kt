package rides

/** A ride service the rider can pick. */
data class RideSelection(val serviceId: String)
