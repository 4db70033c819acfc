/*
 * Carries latitude, longitude and an optional altitude as a serializable value.
 */
package location.denoised

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The encoded type name comes from SerialName, not this package.
 */
@Serializable
@SerialName("app.bellaza.location.data.api.grpc.model.LocationDenoisedDto")
data class LocationDenoisedDto(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?
)
