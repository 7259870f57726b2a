package route

/** A ride's stops, pickup first. */
data class RouteState(val stops: List<String>)
