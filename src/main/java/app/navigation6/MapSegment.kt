/*
 * Immutable pair of start and end coordinates, equal when both endpoints match.
 */
package app.navigation6

import app.flags.LatLng as LatLng2

internal data class MapSegment(
    val startPoint: LatLng2,
    val endPoint: LatLng2,
)
