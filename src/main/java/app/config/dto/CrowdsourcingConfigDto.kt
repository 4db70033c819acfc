package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from JSON key "gallaRo"; it has no default, so it must be present.
 */
@Serializable
data class CrowdsourcingConfigDto(
    @SerialName("gallaRo") val gallaRoConfig: GallaRoCrowdsourcingConfigDto,
) {
    companion object {
        val mock = CrowdsourcingConfigDto(
            gallaRoConfig = GallaRoCrowdsourcingConfigDto.mock,
        )
    }
}
