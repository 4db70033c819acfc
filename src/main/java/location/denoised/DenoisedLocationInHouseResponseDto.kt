/*
 * Holds one denoised location fix for kotlinx.serialization; nullable fields are readings that may
 * be absent.
 */
package location.denoised

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the Kotlin class name, identifies this type when serialized, so
 * renaming the class keeps that name.
 */
@Serializable
@SerialName("app.bellaza.location.data.api.grpc.model.DenoisedLocationInHouseResponseDto")
data class DenoisedLocationInHouseResponseDto(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val timestamp: Long,
    val accuracy: Double?,
    val provider: LocationProviderDto,
    val speed: Float?,
    val bearing: Float?,
    val isMocked: Boolean?
)
