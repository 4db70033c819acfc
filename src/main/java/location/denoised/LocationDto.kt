/*
 * Serializable record of one location reading: coordinates, time, provider and the optional
 * readings that may be null.
 */
package location.denoised

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below, not the Kotlin class name, identifies this type in serialized data.
 */
@Serializable
@SerialName("app.bellaza.location.data.api.grpc.model.LocationDto")
data class LocationDto(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val timestamp: Long,
    val accuracy: Double?,
    val provider: LocationProviderDto,
    val providerAgeMs: Long?,
    val speed: Float?,
    val bearing: Float?,
    val isMocked: Boolean?,
)
