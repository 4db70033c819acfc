package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from JSON key "gallaRo"; it has no default, so it must be present. "outRide" (the out-of-ride edit page)
 * may be absent.
 */
@Serializable
data class CrowdsourcingConfigDto(
    @SerialName("gallaRo") val gallaRoConfig: InRideCrowdsourcingConfigDto,
    @SerialName("outRide") val outRideConfig: OutRideConfigDto? = null,
) {
    companion object {
        val mock = CrowdsourcingConfigDto(
            gallaRoConfig = InRideCrowdsourcingConfigDto.mock,
        )
    }
}

/**
 * Where out-of-ride edits are sent: the web page to open and the URL whose cookies it needs.
 */
@Serializable
data class OutRideConfigDto(
    @SerialName("redirectUrl") val redirectUrl: String,
    @SerialName("cookieUrl") val cookieUrl: String,
)
