/*
 * Logs a start-navigation analytics action built from the preview view model's current routes,
 * trip id and user location. It does nothing when the view model's gate declines.
 */
package bottomsheetscaffold

import analytics.preview.StartNavigationData
import analytics.preview.toAnalyticsVoiceMode
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData

private class LogStartNavigationSuspend(
    private val viewModel: PreviewViewModel,
) {
    suspend operator fun invoke() {
        if (!viewModel.canLogStartNavigation()) {
            return
        }

        val routes = viewModel.currentState.navigationRoutes
        // indexOfFirst gives -1 when no route is selected, and getOrNull(-1) then returns null. In
        // that case an empty geometry is logged together with index -1.
        val selectedRouteIndex = routes.indexOfFirst { it.isSelected }
        val geometry = routes.getOrNull(selectedRouteIndex)?.geometry.orEmpty()

        val tripId = viewModel.activeTripId
        // This is null when getUserLocation returns no location.
        val voiceMode = viewModel.getUserLocation()?.toAnalyticsVoiceMode()

        viewModel.logAction(
            action = ClientSideData(
                action = ActionLogType.TYPE_START_NAVIGATION,
                startNavigation = StartNavigationData(
                    tripId = tripId,
                    selectedRouteIndex = selectedRouteIndex,
                    startingRouteGeometry = geometry,
                    userLocation = voiceMode,
                )
            )
        )
    }
}
