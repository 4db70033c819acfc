/*
 * Records banner clicks and impressions for each banner placement. Each public log method resolves
 * a placement-specific event name from a `when` table and builds a parameter map. It sends that
 * map to the logger, then sends a typed event to analytics with kind, type, 1-based position and
 * rank. Placements missing from the tables throw IllegalStateException, so callers may only pass
 * the listed placements.
 */
package superapp.banners

import analytics4.AnalyticsEventLogger
import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import app.banner2.BannerPlacement
import app.startup.StartupTracer
import app.startup.TileClickSource

/**
 * Sends each banner event to two sinks: logger under a placement-specific name, and analytics as a
 * shared typed event.
 */
class BannerAnalytics(
    private val logger: AnalyticsEventLogger,
    private val analytics: CrashReporter
) {
    /**
     * The index is zero-based, and both sinks receive it shifted by one. For example, index 0 is
     * sent as numberInRow 1 and position 1. The link goes only to the logger parameters, not to
     * the analytics event.
     */
    fun logBannerClick(
        area: BannerPlacement,
        id: String,
        link: String,
        index: Int,
        promotionTitle: String? = null
    ) {
        // Only clicks notify the startup tracer. This runs before the name lookup, so it still
        // fires when an unsupported placement then throws.
        StartupTracer.onInteraction(TileClickSource.BannerClick)
        // getClickEventName is evaluated first, so an unsupported placement throws before either
        // sink receives anything.
        logger.execute(
            getClickEventName(area),
            buildClickParams(area, id, index, link)
        )
        analytics.trackEvent(
            AnalyticsEvent.SuperappBannerClickEvent(
                variant = area.toRippleType(),
                bannerId = id,
                promotionTitle = promotionTitle
            ),
            mapOf(
                "kind" to "banner",
                "type" to area.toRippleType(),
                "position" to (index + 1),
                "rank" to area.rank
            )
        )
    }

    /**
     * Follows the same flow as logBannerClick but has no link and no startup tracer call.
     */
    fun logBannerSeen(
        area: BannerPlacement,
        id: String,
        index: Int,
        promotionTitle: String? = null
    ) {
        logger.execute(
            getSeenEventName(area),
            buildSeenParams(area, id, index)
        )
        analytics.trackEvent(
            AnalyticsEvent.SuperappBannerItemViewEvent(
                variant = area.toRippleType(),
                bannerId = id,
                promotionTitle = promotionTitle
            ),
            mapOf(
                "kind" to "banner",
                "type" to area.toRippleType(),
                "position" to (index + 1),
                "rank" to area.rank
            )
        )
    }

    private val BannerPlacement.rank: Int
        get() = if (this == BannerPlacement.TOP_BANNER) 0 else 1

    /**
     * Supports exactly the same placements as getClickEventName. A new placement must be added to
     * both tables, or one of the two log methods will throw for it.
     */
    fun getSeenEventName(area: BannerPlacement): String {
        return when (area) {
            BannerPlacement.PICK_UP_BANNER -> "cab_pickup_banner_view"
            BannerPlacement.IN_RIDE_BANNER -> "cab_in_ride_banner_view"
            BannerPlacement.FINDING_DRIVER_BANNER -> "cab_finding_banner_view"
            BannerPlacement.BOTTOM_BANNER -> "superapp_banner_seen"
            BannerPlacement.TOP_BANNER -> "top_superapp_banner_seen"
            BannerPlacement.BANNER_DEFAULT_1 -> "banner_default_1_seen"
            BannerPlacement.BANNER_DEFAULT_2 -> "banner_default_2_seen"
            BannerPlacement.BANNER_NARROW_1 -> "banner_narrow_1_seen"
            BannerPlacement.BANNER_NARROW_2 -> "banner_narrow_2_seen"
            BannerPlacement.BANNER_NARROW_3 -> "banner_narrow_3_seen"
            BannerPlacement.BANNER_NARROW_SMALL_1 -> "banner_narrow_small_1_seen"
            BannerPlacement.BANNER_NARROW_SMALL_2 -> "banner_narrow_small_2_seen"
            BannerPlacement.BANNER_SQUARE_1 -> "banner_square_1_seen"
            BannerPlacement.BANNER_SQUARE_2 -> "banner_square_2_seen"
            BannerPlacement.BANNER_SQUARE_3 -> "banner_square_3_seen"
            BannerPlacement.BANNER_SQUARE_4 -> "banner_square_4_seen"
            else -> error("Unsupported carousel banner area: $area")
        }
    }

    fun getClickEventName(area: BannerPlacement): String {
        return when (area) {
            BannerPlacement.PICK_UP_BANNER -> "cab_pickup_banner_click"
            BannerPlacement.IN_RIDE_BANNER -> "cab_in_ride_banner_click"
            BannerPlacement.FINDING_DRIVER_BANNER -> "cab_finding_banner_click"
            BannerPlacement.BOTTOM_BANNER -> "superApp_bottom_banner_click"
            BannerPlacement.TOP_BANNER -> "top_banner_clicked"
            BannerPlacement.BANNER_DEFAULT_1 -> "banner_default_1_clicked"
            BannerPlacement.BANNER_DEFAULT_2 -> "banner_default_2_clicked"

            BannerPlacement.BANNER_NARROW_1 -> "banner_narrow_1_clicked"
            BannerPlacement.BANNER_NARROW_2 -> "banner_narrow_2_clicked"
            BannerPlacement.BANNER_NARROW_3 -> "banner_narrow_3_clicked"
            BannerPlacement.BANNER_NARROW_SMALL_1 -> "banner_narrow_small_1_clicked"
            BannerPlacement.BANNER_NARROW_SMALL_2 -> "banner_narrow_small_2_clicked"
            BannerPlacement.BANNER_SQUARE_1 -> "banner_square_1_clicked"
            BannerPlacement.BANNER_SQUARE_2 -> "banner_square_2_clicked"
            BannerPlacement.BANNER_SQUARE_3 -> "banner_square_3_clicked"
            BannerPlacement.BANNER_SQUARE_4 -> "banner_square_4_clicked"
            else -> error("Unsupported carousel banner area: $area")
        }
    }

    /**
     * Only BOTTOM_BANNER adds position "bottom"; other placements omit the key. For example,
     * TOP_BANNER with index 2 yields bannerId, bannerUrl and numberInRow 3.
     */
    fun buildClickParams(
        area: BannerPlacement,
        bannerId: String,
        index: Int,
        bannerUrl: String,
    ): Map<String, Any> = buildMap {
        put("bannerId", bannerId)
        put("bannerUrl", bannerUrl)
        put("numberInRow", index + 1)
        if (area == BannerPlacement.BOTTOM_BANNER) {
            put("position", "bottom")
        }
    }

    /**
     * Builds the same map as buildClickParams without bannerUrl, because impressions carry no
     * link.
     */
    fun buildSeenParams(
        area: BannerPlacement,
        bannerId: String,
        index: Int,
    ): Map<String, Any> = buildMap {
        put("bannerId", bannerId)
        put("numberInRow", index + 1)
        if (area == BannerPlacement.BOTTOM_BANNER) {
            put("position", "bottom")
        }
    }
}
