/*
 * Serializable model of one route leg, holding its distance, duration and weight totals, its
 * steps, and an optional annotation; viaWaypoints is serialized under the name via_waypoints.
 */
package app.map.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Leg(
    val admins: List<Admin>,
    val distance: Double,
    val duration: Double,
    val steps: List<Step>,
    val summary: String,
    @SerialName("via_waypoints")
    val viaWaypoints: List<String>,
    val annotation: Annotation?,
    val weight: Double,
)
