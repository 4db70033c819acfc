/*
 * Holds a named point of interest at a position; its category may be null.
 */
package app.map2

import app.flags.LatLng as LatLng2

data class MapPoi(
    val id: String,
    val name: String,
    val category: String?,
    val position: LatLng2,
)
