/*
 * Tracks a banner section view once per key: the key is added to the view model's seenItemKeys,
 * and the event fires only when that add reports the key as new.
 */
package discovery.ui.viewmodel

import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent

class LogBannerDiscoveryJob(
    private val viewModel: DiscoveryViewModel,
    private val index: Int,
    private val bannerIds: List<String>,
    private val sectionId: String,
    private val variant: String
) {

    operator fun invoke() {
        try {
            // The list is embedded through its toString, so index 0 with ids a and b gives
            // "bannerS0[a, b]", and the event is sent with rank 1.
            val key = "bannerS${index}${bannerIds}"
            if (viewModel.seenItemKeys.add(key)) {
                viewModel.analytics.trackEvent(
                    event = AnalyticsEvent.SuperappBannerSectionViewEvent(
                        sectionId = sectionId,
                        variant = variant
                    ),
                    properties = mapOf(
                        "kind" to "banner",
                        "type" to "discovery_banner",
                        "bannerIds" to bannerIds.joinToString(", "),
                        "rank" to (index + 1)
                    )
                )
            }
        } catch (err: Throwable) {
            err.printStackTrace()
        }
    }
}
