/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core.replay.history

/** One recorded event; [eventTimestamp] is in seconds. */
interface ReplayEventBase {
    val eventTimestamp: Double
}

/** A location the replayer hands out at [eventTimestamp]. */
data class ReplayEventUpdateLocation(
    override val eventTimestamp: Double,
    val location: ReplayEventLocation,
) : ReplayEventBase

data class ReplayEventLocation(
    val lon: Double,
    val lat: Double,
    val provider: String?,
    val time: Double?,
    val altitude: Double?,
    val accuracyHorizontal: Double?,
    val bearing: Double?,
    val speed: Double?,
)

/** Gets the events the replayer plays. */
fun interface ReplayEventsObserver {
    fun replayEvents(events: List<ReplayEventBase>)
}
