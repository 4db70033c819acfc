/*
 * Logs a switch-origin-and-destination click with the trip id and the origin and destination as
 * they stand when it runs, once the view model's gate allows it.
 */
package bottomsheetscaffold

import analytics.preview.SwitchOriginAndDestinationClickData
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import app.analytics9.toAnalyticsLocation

private class LogSwitchOriginAndDestinationSuspend(
    private val viewModel: PreviewViewModel,
) {
    suspend operator fun invoke() {
        if (!viewModel.canLogSwitchOriginAndDestinationClick()) {
            return
        }

        // These are whatever the flows hold at call time, so the caller must run this before
        // swapping to record the pre-switch points. A missing endpoint is logged as null.
        val originBeforeSwitch = viewModel.routingOriginFlow.value?.latLng
        val destinationBeforeSwitch = viewModel.routingDestinationFlow.value?.latLng

        viewModel.logAction(
            action = ClientSideData(
                action = ActionLogType.TYPE_SWITCH_ORIGIN_AND_DESTINATION_CLICK,
                switchOriginAndDestinationClick = SwitchOriginAndDestinationClickData(
                    tripId = viewModel.activeTripId,
                    origin = originBeforeSwitch?.toAnalyticsLocation(),
                    destination = destinationBeforeSwitch?.toAnalyticsLocation(),
                )
            )
        )
    }
}
