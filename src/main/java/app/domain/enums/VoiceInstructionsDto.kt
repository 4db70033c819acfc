/*
 * A serializable voice-instruction record; its SerialName fixes the serialized class name
 * regardless of its Kotlin package.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.VoiceInstructionsDto")
data class VoiceInstructionsDto(
    val announcement: String,
    val altAnnouncement: String,
    val distanceAlongGeometry: Double,
    val timeOffset: Int
)
