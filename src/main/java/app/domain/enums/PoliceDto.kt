/*
 * Serializable data with four fields; none has a default, so each must be present when decoding.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.PoliceDto")
data class PoliceDto(
    val exists: Boolean,
    val offset: Int,
    val needsConfirmation: Boolean,
    val eventId: String,
)
