/*
 * Serializable response holding one denoised location fix, with a fixed serial name. Latitude,
 * longitude and timestamp are required, while altitude, accuracy, speed and bearing may be null.
 */
package location.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.calbevan.core.data.remote.api.model.location.DenoisedLocationInHouseResponseDto")
data class DenoisedLocationInHouseResponseDto(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val timestamp: Long,
    val accuracy: Double?,
    val speed: Float?,
    val bearing: Float?
)
