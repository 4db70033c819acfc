/*
 * Serializable analytics payload recording a trip's manually selected origin, which may be null.
 */
package analytics.preview

import app.analytics9.AnalyticsLocation as Location2
import kotlinx.serialization.Serializable

@Serializable
data class ManualOriginSelectedData(
    val tripId: String,
    val origin: Location2?,
)
