/*
 * Describes a speed bump entry decoded from the routing JSON.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each of the four keys must be present when decoding.
 */
@Serializable
@SerialName("app.example.routing.data.api.route.model.SpeedBumpDto")
data class SpeedBumpDto(
    @SerialName("exists")
    val exists: Boolean,
    @SerialName("offset")
    val offset: Int,
    @SerialName("needsConfirmation")
    val needsConfirmation: Boolean,
    @SerialName("eventId")
    val eventId: String,
)
