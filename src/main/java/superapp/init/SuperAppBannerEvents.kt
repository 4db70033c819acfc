/*
 * Builds the "superapp_banner_seen" analytics events for the top and bottom banners. The two
 * builders differ only in the position parameter. Each sets webEngageTrack and records the current
 * time after it passes through syncDeviceTimeWithServer.
 */
package superapp.init

import analytics4.AnalyticsEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun superAppTopBannerSeen(
    userId: Int?,
    bannerId: String,
): AnalyticsEvent {
    return AnalyticsEvent(
        key = "superapp_banner_seen",
    ).apply {
        webEngageTrack = true
        // A null userId is sent as "not set", so the key is always present.
        params.putAll(
            mapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "bannerId" to bannerId,
                "position" to "top",
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
            )
        )
    }
}

fun superAppBottomBannerSeen(
    userId: Int?,
    bannerId: String,
): AnalyticsEvent {
    return AnalyticsEvent(
        key = "superapp_banner_seen",
    ).apply {
        webEngageTrack = true
        params.putAll(
            mapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "bannerId" to bannerId,
                "position" to "bottom",
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
            )
        )
    }
}
