package app.banner4

import analytics4.AnalyticsEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Creates an analytics event for banner interactions.
 *
 * The event includes:
 * - Event name based on placement and action type
 * - User ID (or "not set" if unavailable)
 * - Banner ID
 * - Timestamp (Java Date)
 * - Web Engage tracking enabled
 *
 * @param key Name of the event from BannerActionNames
 * @param userId Optional user identifier
 * @param bannerId Unique identifier of the banner
 * @return Configured [AnalyticsEvent] ready for logging
 */
fun bannerClickEvent(
    key: String,
    userId: Int?,
    bannerId: String
) = AnalyticsEvent(key).apply {
    // A missing user ID is logged as the literal "not set", so the userId key is always present in
    // the params map.
    webEngageTrack = true
    params.putAll(mapOf(
        "userId" to (userId?.toString() ?: "not set"),
        "bannerId" to bannerId,
        "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
    ))
}
