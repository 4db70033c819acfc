/*
 * Holds a trip id, an index, a geometry string and a nullable analytics voice mode as one
 * serializable analytics payload.
 */
package analytics.preview

import analytics.setting.AnalyticsVoiceMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.preview.StartNavigationData")
data class StartNavigationData(
    val tripId: String,
    val index: Int,
    val geometry: String,
    val voiceMode: AnalyticsVoiceMode?,
)
