/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.location

import android.location.Location

/**
 * One location-matcher result: the matched (enhanced) location, the key points leading to it,
 * whether the user is off road, and the speed limit of the road (null when unknown).
 */
class BadgeType(
    val enhancedLocation: Location,
    val keyPoints: List<Location>,
    val isOffRoad: Boolean,
    val speedLimitInfo: SpeedLimitInfo,
) {
    /** [speed] in km/h, or null when the road has no known limit. */
    class SpeedLimitInfo(val speed: Int?)
}
