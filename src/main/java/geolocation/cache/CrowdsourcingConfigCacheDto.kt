package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * gallaRoConfig is stored under the JSON key "gallaRo", not its property name.
 */
@Serializable
data class CrowdsourcingConfigCacheDto(
    @SerialName("gallaRo")
    val gallaRoConfig: InRideCrowdsourcingConfigCacheDto,
) {
    companion object {
        val mock = CrowdsourcingConfigCacheDto(
            gallaRoConfig = InRideCrowdsourcingConfigCacheDto.mock
        )
    }
}
