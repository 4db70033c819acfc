/*
 * Holds one serializable maneuver; snake_case bearing keys map to camelCase properties, while exit
 * and modifier accept null.
 */
package app.map.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Maneuver(
    @SerialName("bearing_after")
    val bearingAfter: Int,
    @SerialName("bearing_before")
    val bearingBefore: Int,
    val exit: Int?,
    val instruction: String,
    val location: List<Double>,
    val modifier: String?,
    val type: String
)
