/*
 * Enumerates the provider sources that a location reading can report.
 */
package location.denoised

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Constants serialize by name, so renaming one changes its serialized value.
 */
@Serializable
@SerialName("app.bellaza.location.data.api.grpc.model.LocationProviderDto")
enum class LocationProviderDto {
    LOCATION_PROVIDER_ANDROID,
    LOCATION_PROVIDER_FUSED,
    LOCATION_PROVIDER_NETWORK,
    LOCATION_PROVIDER_IN_HOUSE_NETWORK,
}
