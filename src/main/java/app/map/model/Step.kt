/*
 * Holds one route step as an immutable value that kotlinx.serialization encodes and decodes, with
 * nested intersections, banner instructions and a maneuver.
 */
package app.map.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the class path, names this type when serialized; snake_case keys
 * map to two properties, and only rotaryName may be null.
 */
@Serializable
@SerialName("app.bellaza.presentation.ui.map.model.Step")
data class Step(
    val distance: Double,
    val duration: Double,
    val name: String,
    val geometry: String,
    @SerialName("driving_side") val drivingSide: String,
    val intersections: List<Intersection>,
    val bannerInstructions: List<BannerInstruction>,
    val maneuver: Maneuver,
    val mode: String,
    @SerialName("rotary_name") val rotaryName: String?,
    val weight: Double
)
