/*
 * Holds maxspeed entries and congestion strings; both keys are required when decoding.
 */
package app.map.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Annotation(
    @SerialName("maxspeed") val maxSpeed: List<MaxSpeed>,
    val congestion: List<String>,
)
