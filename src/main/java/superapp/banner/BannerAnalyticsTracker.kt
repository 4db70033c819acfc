/*
 * Reports banner clicks and impressions to an analytics sink, sending one event per call. Both
 * public methods read the banner's title, which is null when the banner has none. They wrap the
 * banner id, that title and the placement's converted type in a typed event, and attach the same
 * property map, so click and view records differ only in their event class.
 */
package superapp.banner

import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import app.banner2.BannerPlacement
import superapp.banners.toRippleType
import taxi.tap30.passenger.data.Banner

class BannerAnalyticsTracker(
    private val analytics: CrashReporter
) {
    /**
     * Every event gets "rank" fixed at 1, while "position" carries the caller's index unchanged,
     * so both public methods produce identical extra properties for the same placement and
     * position.
     */
    private fun buildEventParams(area: BannerPlacement, position: Int): Map<String, Any?> {
        return mapOf(
            "kind" to "banner",
            "type" to area.toRippleType(),
            "rank" to 1,
            "position" to position
        )
    }

    fun clicked(area: BannerPlacement, banner: Banner, position: Int) {
        val title = banner.bannerTitle?.value
        analytics.trackEvent(
            event = AnalyticsEvent.SuperappBannerClickEvent(
                variant = area.toRippleType(),
                bannerId = banner.id,
                promotionTitle = title
            ),
            properties = buildEventParams(area, position)
        )
    }

    fun viewed(
        area: BannerPlacement,
        banner: Banner,
        position: Int
    ) {
        val title = banner.bannerTitle?.value
        analytics.trackEvent(
            event = AnalyticsEvent.SuperappBannerItemViewEvent(
                variant = area.toRippleType(),
                bannerId = banner.id,
                promotionTitle = title
            ),
            properties = buildEventParams(area, position)
        )
    }
}
