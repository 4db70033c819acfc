/*
 * Serializable pairing of a trip id with an AnalyticsScreenState value, encoded under a fixed
 * serial name.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.application.ScreenStateChangeData")
data class ScreenStateChangeData(
    val tripId: String,
    val screenState: AnalyticsScreenState
)
