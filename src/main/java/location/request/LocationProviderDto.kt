/*
 * Enumerates the location provider kinds used in LocationDto.
 */
package location.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constant names are serialized as-is, so renaming one changes the serialized value.
 */
@Serializable
@SerialName("ir.calbevan.core.data.remote.api.model.location.LocationProviderDto")
enum class LocationProviderDto {
    LOCATION_PROVIDER_ANDROID,
    LOCATION_PROVIDER_FUSED,
    LOCATION_PROVIDER_NETWORK,
    LOCATION_PROVIDER_IN_HOUSE_NETWORK,
}
