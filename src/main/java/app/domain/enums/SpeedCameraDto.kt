/*
 * Carries a decoded speed camera flag with its offset.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding needs both keys.
 */
@Serializable
@SerialName("app.example.routing.data.api.route.model.SpeedCameraDto")
data class SpeedCameraDto(
    @SerialName("exists")
    val exists: Boolean,
    @SerialName("offset")
    val offset: Int,
)
