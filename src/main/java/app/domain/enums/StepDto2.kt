/*
 * Describes one route step as decoded by kotlinx.serialization, so that toStep can turn it into a
 * LegStep.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.LocationDto

/**
 * A missing rotaryName decodes as an empty string and a missing voiceInstructions as null, while
 * geometry is read from the geometryPolyline6 key.
 */
@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.StepDto")
data class StepDto(
    val distance: DistanceDto,
    val duration: DurationDto,
    val name: String,
    @SerialName("geometryPolyline6")
    val geometry: String,
    val bearingAfter: Double?,
    val exit: Int,
    val instruction: String,
    val modifier: String?,
    val rotaryName: String? = "",
    val startLocation: LocationDto,
    val type: String,
    val voiceInstructions: List<VoiceInstructionsDto>? = null
)
