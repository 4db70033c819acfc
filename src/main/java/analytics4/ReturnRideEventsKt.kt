/*
 * Defines the return-ride notification events and builders for ride-related analytics events, all
 * with WebEngage tracking on. Each builder records the user id, or "not set" when it is null, and
 * the current device time synced with the server, converted to a Java date.
 */
package analytics4

import app.analytics4.createWebEngageEnabledEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch

val returnRideNotificationShownEvent = createWebEngageEnabledEvent("return_ride_notification_shown")

val returnRideNotificationRejectedBySettingsEvent =
    createWebEngageEnabledEvent("return_ride_notification_rejected_by_settings")

val returnRideNotificationClickedEvent = createWebEngageEnabledEvent("return_ride_notification_clicked")

/**
 * The event key comes from the caller, and a new event is built on each call, so the time is the
 * moment of the call.
 */
fun acDemandSuggestionClick(key: String, userId: Int?) =
    AnalyticsEvent(
        key, mutableMapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
        )
    )
        .also { it.webEngageTrack = true }

fun ridePollingServiceStopped(userId: Int?) =
    AnalyticsEvent(
        "ride_polling_service_stopped", mutableMapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
        )
    )
        .also { it.webEngageTrack = true }

/**
 * A null status is recorded as "not set", the same way as a null user id.
 */
fun rideStatusChanged(userId: Int?, status: RideStatus?) =
    AnalyticsEvent(
        "ride_status_changed", mutableMapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "rideStatus" to (status?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
        )
    )
        .also { it.webEngageTrack = true }
