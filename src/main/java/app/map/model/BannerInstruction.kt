/*
 * Pairs a Primary with a distanceAlongGeometry value; both are required when decoding.
 */
package app.map.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerInstruction(
    val distanceAlongGeometry: Double,
    val primary: Primary,
)
