/*
 * Records an analytics event when the navigation bottom sheet collapses or expands, tagged with
 * the current trip id, but only when logging that change is allowed.
 */
package app.bellaza.routing

import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.ClientSideData2
import app.bellaza.returntonavigation.NavigationBottomSheetState
import app.bellaza.returntonavigation.NavigationBottomSheetStateChangeData

internal suspend fun RoutingViewModel.logBottomSheetStateJob(isCollapsed: Boolean) {
    // If this check fails, the function returns without building or sending any event.
    if (canLogNavigationBottomSheetStateChange()) {
        val data = ClientSideData2(
            actionLogType = ActionLogType2.TYPE_NAVIGATION_BOTTOM_SHEET_STATE_CHANGE,
            navigationBottomSheetStateChangeData = NavigationBottomSheetStateChangeData(
                tripId = getTripId(),
                state = if (isCollapsed) {
                    // A true isCollapsed maps to COLLAPSE; false maps to EXPAND, so no third sheet
                    // state is ever reported.
                    NavigationBottomSheetState.NAVIGATION_BOTTOM_SHEET_STATE_COLLAPSE
                } else {
                    NavigationBottomSheetState.NAVIGATION_BOTTOM_SHEET_STATE_EXPAND
                }
            )
        )
        addLog(data)
    }
}
