/*
 * Serializable two-value bottom sheet state; entries encode by name under the enum's fixed serial
 * name.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.core.domain.model.analytics.routing.NavigationBottomSheetState")
enum class NavigationBottomSheetState {
    NAVIGATION_BOTTOM_SHEET_STATE_COLLAPSE,
    NAVIGATION_BOTTOM_SHEET_STATE_EXPAND,
}
