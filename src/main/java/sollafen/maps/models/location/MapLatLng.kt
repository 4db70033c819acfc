package sollafen.maps.models.location

import java.io.Serializable

/**
 * A point on the map in degrees, as the map layer takes and reports it.
 */
data class MapLatLng(
    val latitude: Double,
    val longitude: Double,
) : Serializable
