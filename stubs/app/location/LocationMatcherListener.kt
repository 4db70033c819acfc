/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.location

import android.location.Location

/** Told of every raw location and of every location-matcher result. */
interface LocationMatcherListener {
    fun onNewRawLocation(rawLocation: Location)

    fun onNewLocationMatcherResult(locationMatcherResult: BadgeType)
}
