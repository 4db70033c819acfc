/*
 * Decodes crowdsourcing settings whose JSON keys gallaRo and outRide map to differently named
 * properties; gallaRo is required, while outRide may be absent and then defaults to null.
 */
package appconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *Configurable parameters about crowdsourcing, for in-ride and out-of-ride use.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.CrowdsourcingConfigDto")
data class CrowdsourcingConfigDto(
    @SerialName("gallaRo")
    val gallaRoConfig: RidePreview,

    @SerialName("outRide")
    val outRideConfig: OutRideConfigDto? = null
) {
    companion object {
        val Mock = CrowdsourcingConfigDto(
            gallaRoConfig = RidePreview.Mock,
            outRideConfig = null
        )
    }
}
