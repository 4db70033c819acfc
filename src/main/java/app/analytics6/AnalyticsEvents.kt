/*
 * Builds an analytics event with its webEngageTrack flag set, carrying the user id and a
 * server-synced timestamp merged with the caller's parameters.
 */
package app.analytics6

import analytics4.AnalyticsEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun logEventWithUserId(
    eventName: String,
    userId: Int?,
    params: Map<String, String> = mapOf(),
) : AnalyticsEvent {
    val event = AnalyticsEvent(eventName)
    event.webEngageTrack = true
    // Caller params are added last, so a caller key named userId or time replaces the default. A
    // null userId is sent as "not set".
    event.setParams(mapOf(
        "userId" to (userId?.toString() ?: "not set"),
        "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
    ) + params)
    return event
}
