/*
 * Serializable record pairing a trip identifier with one location, encoded under a fixed serial
 * name.
 */
package analytics5

import app.analytics9.AnalyticsLocation as Location2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.location.LocationClickData")
data class LocationClickData(
    val tripId: String,
    val location: Location2,
)
