/*
 * Serializable crowdsourcing cache record stored under the JSON keys "gallaRo" and "outRide" rather
 * than the property names. The in-ride config is required, while a missing out-ride entry decodes
 * as null.
 */
package app.cache.appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CrowdsourcingConfigCacheDto(
    @SerialName("gallaRo") val gallaRoConfig: InRideConfigCacheDto,
    @SerialName("outRide") val outRideConfig: OutRideCrowdsourcingConfigCacheDto? = null,
){
    companion object {

        /**
         * Default instance that reuses the in-ride mock and leaves out-ride unset.
         */
        val mock: CrowdsourcingConfigCacheDto =
                CrowdsourcingConfigCacheDto(
                    gallaRoConfig = InRideConfigCacheDto.mock,
                    outRideConfig = null,
                )

    }
}
