package rideevents

import kotlinx.coroutines.flow.MutableStateFlow

/** What the rider asked for on the ride screen. */
enum class RideEvent { ShowDriver, ShowRoute, ShareRide }

/** Keeps the panel the ride screen shows, as the rider's events ask. */
class RideEventHandler {
    val shown = MutableStateFlow(RideEvent.ShowRoute)

    fun handle(event: RideEvent) {
        shown.value = event
    }
}
