/*
 * A serializable location for analytics in which only latitude and longitude must be present.
 */
package app.analytics9

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.general.AnalyticsLocation")
data class AnalyticsLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val speed: Float?,
    val bearing: Float?,
    val altitude: Double?,
    val timestamp: Long?,
    val provider: AnalyticsLocationProvider?,
) {
    companion object {
        /**
         * Every numeric field is zero and provider is null.
         */
        val mock: AnalyticsLocation = AnalyticsLocation(0.0, 0.0, 0F, 0F, 0F, 0.0, 0L, null)
    }
}
