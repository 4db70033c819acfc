/*
 * Serializable analytics payload with a trip id plus origin and destination locations, either of
 * which may be null.
 */
package analytics.preview

import app.analytics9.AnalyticsLocation as Location
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.preview.SwitchOriginAndDestinationClickData")
data class SwitchOriginAndDestinationClickData(
    val tripId: String,
    val origin: Location?,
    val destination: Location?,
)
