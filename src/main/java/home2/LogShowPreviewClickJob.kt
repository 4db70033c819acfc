/*
 * Logs a show-preview click with an origin and a destination when canLogShowPreviewClick allows.
 */
package home2

import app.analytics9.toAnalyticsLocation
import home.ShowPreviewClickData
import app.flags.LatLng
import app.flags.UserLocation
import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData

/**
 * Either endpoint may be null and is then logged as null, so a null origin with a known
 * destination still logs the converted destination.
 */
internal class LogShowPreviewClickJob(
    private val viewModel: HomeViewModel,
    private val origin: UserLocation?,
    private val destination: LatLng?
) {

    suspend fun execute() {
        if (viewModel.canLogShowPreviewClick()) {
            viewModel.logAppAction(
                ClientSideData(
                    actionLogType = ActionLogType.TYPE_SHOW_PREVIEW_CLICK,
                    showPreviewClickData = ShowPreviewClickData(
                        origin = origin?.toAnalyticsLocation(),
                        destination = destination?.toAnalyticsLocation(),
                    )
                )
            )
        }
    }
}
