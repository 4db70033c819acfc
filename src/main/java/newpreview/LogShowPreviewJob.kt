/*
 * Logs a show-preview click whose origin and destination are converted to analytics locations, but
 * only when the view model permits it.
 */
package newpreview

import actionlog.ActionLogType.TYPE_SHOW_PREVIEW_CLICK
import app.analytics8.ClientSideData2 as ClientSideData
import app.analytics9.toAnalyticsLocation
import home.ShowPreviewClickData
import app.flags.LatLng
import geo.UserLocation
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.logShowPreviewJob(
    viewModel: NewPreviewViewModel,
    origin: UserLocation?,
    destination: LatLng?,
) {
    // When this check returns false, nothing is logged.
    if (viewModel.canLogShowPreviewClick()) {
        // A null origin or destination stays null in the logged data, and the entry is still
        // logged.
        viewModel.logAction(
            ClientSideData(
                actionLogType = TYPE_SHOW_PREVIEW_CLICK,
                showPreviewClickData = ShowPreviewClickData(
                    origin = origin?.toAnalyticsLocation(),
                    destination = destination?.toAnalyticsLocation(),
                ),
            ),
        )
    }
}
