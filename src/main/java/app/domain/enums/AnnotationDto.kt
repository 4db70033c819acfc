/*
 * Serializable leg annotation with parallel lists of speed limits, alerts, distances and
 * congestion labels.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name stays fixed even if the class moves packages.
 */
@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.AnnotationDto")
data class AnnotationDto(
    @SerialName("maxspeed") val maxSpeed: List<MaxSpeedDto>,
    val speedBump: List<SpeedBumpDto>,
    val speedCamera: List<SpeedCameraDto>,
    val police: List<PoliceDto>,
    val distance: List<Double>,
    val congestion: List<String>
)
