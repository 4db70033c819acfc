package location.denoised

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import location.request.InHouseLocation as InHouseLocationResponseDto

/**
 * Fixed serial name keeps the encoded type name stable if this class moves; welriLin may be
 * omitted.
 */
@Serializable
@SerialName("app.bellaza.location.data.api.grpc.model.DenoisedLocationResponseDto")
data class DenoisedLocationResponseDto(
    val location: LocationDenoisedDto,
    val timestamp: Long,
    val accuracy: Double?,
    val provider: LocationProviderDto,
    val speed: Float?,
    val bearing: Float?,
    val isMocked: Boolean?,
    val welriLin: InHouseLocationResponseDto? = null
)
