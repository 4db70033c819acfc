/*
 * Serializable form of a denoised location result, which toLocation in the mapper turns into a
 * domain location.
 */
package location.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import location.request.InHouseLocation as InHouseLocationDto

/**
 * By default, nullable fields without defaults must still appear in the input, while welriLin may
 * be absent.
 */
@Serializable
@SerialName("ir.calbevan.core.data.remote.api.model.location.DenoisedLocationResponseDto")
data class DenoisedLocationResponseDto(
    val location: LocationDenoisedDto,
    val timestamp: Long,
    val accuracy: Double?,
    val provider: LocationProviderDto,
    val speed: Float?,
    val bearing: Float?,
    @SerialName("isMocked") val isMocked: Boolean?,
    val welriLin: InHouseLocationDto? = null
)
