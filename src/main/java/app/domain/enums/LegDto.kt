/*
 * Holds one decoded route leg, which toRouteLeg turns into a RouteLeg2, passing the summary
 * through unchanged.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only annotation is nullable; when it is null, the mapped leg's annotation is null too.
 */
@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.LegDto")
data class LegDto(
    @SerialName("distance")
    val distance: DistanceDto,
    @SerialName("duration")
    val duration: DurationDto,
    @SerialName("steps")
    val steps: List<StepDto>,
    @SerialName("summary")
    val summary: String,
    @SerialName("annotation")
    val annotation: AnnotationDto?,

)
