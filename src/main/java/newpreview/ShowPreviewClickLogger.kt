/*
 * Records a show-preview click as a feedback event carrying start and end locations, but only when
 * the view model allows logging this click.
 */
package newpreview

import analytics.AnalyticsLocations
import analyticsmapper.AnalyticsLocationMapper
import feedback.FeedbackEvent
import feedback.FeedbackType
import kotlinx.coroutines.CoroutineScope
import map.LatLng2
import map.PackageValue

internal class ShowPreviewClickLogger(
    private val viewModel: NewPreviewViewModel,
    private val packageValue: PackageValue?,
    private val latLng2: LatLng2?,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.canLogShowPreviewClick()) {
            // Either location may be null; a null input leaves that end of AnalyticsLocations null
            // instead of skipping the event.
            viewModel.addLogAction(
                FeedbackEvent(
                    type = FeedbackType.TYPE_SHOW_PREVIEW_CLICK,
                    analyticsLocations = AnalyticsLocations(
                        start = packageValue?.let { AnalyticsLocationMapper.toAnalyticsLocation(it) },
                        end = latLng2?.let { AnalyticsLocationMapper.toAnalyticsLocation(it) },
                    ),
                ),
            )
        }
    }
}
