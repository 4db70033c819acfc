/*
 * Carries the gRPC on/off flag from the config payload. enable has no default value, so
 * kotlinx.serialization requires the payload to include it.
 */
package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.GrpcConfigDto")
data class GrpcConfigDto(
    val enable: Boolean
) {
    companion object {
        /**
         * Both default and mock keep gRPC switched off.
         */
        val default = GrpcConfigDto(
            enable = false
        )

        val mock = GrpcConfigDto(
            enable = false
        )
    }
}
