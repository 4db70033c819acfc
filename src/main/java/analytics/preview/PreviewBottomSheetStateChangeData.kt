/*
 * Serializable analytics payload pairing a trip id with the new state of the navigation bottom
 * sheet.
 */
package analytics.preview

import app.bellaza.returntonavigation.NavigationBottomSheetState
import kotlinx.serialization.Serializable

@Serializable
data class PreviewBottomSheetStateChangeData(
    val tripId: String,
    val state: NavigationBottomSheetState,
)
