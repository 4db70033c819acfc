/*
 * Serializable pairing of trip id and bottom sheet state, whose value encodes as its entry name.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.NavigationBottomSheetStateChangeData")
data class NavigationBottomSheetStateChangeData(
    val tripId: String,
    val state: NavigationBottomSheetState,
)
