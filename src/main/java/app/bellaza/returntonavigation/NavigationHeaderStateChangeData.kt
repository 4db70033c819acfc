/*
 * Serializable analytics record that pairs a trip id with one navigation header state, open or
 * closed.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.NavigationHeaderStateChangeData")
data class NavigationHeaderStateChangeData(
    val tripId:String,
    val navigationHeaderState : NavigationHeaderState
)
