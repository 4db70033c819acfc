/*
 * Cached form of the gRPC toggle.
 */
package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * enable has no default, so cached JSON without that key fails to decode.
 */
@Serializable
data class GrpcConfigCacheDto(
    @SerialName("enable")
    val enable: Boolean
) {
    companion object {
        /**
         * Mock instance with gRPC disabled.
         */
        val mock = GrpcConfigCacheDto(enable = false)
    }
}
