package app.ridepreview.analytics2

import analytics4.AnalyticsEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * A null userId is sent as the literal "not set", so the key is always present; time is
 * TimeEpoch.now() passed through syncDeviceTimeWithServer before conversion.
 */
fun originBackSelectEvent(
    userId: Int?,
    serviceName: String,
): AnalyticsEvent {
    return AnalyticsEvent("ride_preview_origin_back_click").apply {
        webEngageTrack = true
        setParams(mapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
                "service" to serviceName,
            ))
    }
}

/**
 * Same params as originBackSelectEvent; only the event name differs.
 */
fun originMenuSelectEvent(
    userId: Int?,
    serviceName: String,
): AnalyticsEvent {
    return AnalyticsEvent("ride_preview_origin_menu_click").apply {
        webEngageTrack = true
        setParams(mapOf(
                "userId" to (userId?.toString() ?: "not set"),
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
                "service" to serviceName,
            ))
    }
}
