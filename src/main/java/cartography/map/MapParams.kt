/*
 * Serializable map display flags, each false unless set.
 */
package cartography.map

import java.io.Serializable

data class MapParams(
    val trafficEnabled: Boolean = false,
    val myLocationIconEnabled: Boolean = false,
    val myLocationButtonEnabled: Boolean = false,
) : Serializable
