/*
 * Serializable payload pairing origin and destination AnalyticsLocation values, either of which
 * may be null.
 */
package home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics9.AnalyticsLocation as Location

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.home.ShowPreviewClickData")
data class ShowPreviewClickData(
    val origin: Location?,
    val destination: Location?,
)
