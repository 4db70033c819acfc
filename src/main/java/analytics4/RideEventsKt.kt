/*
 * Holds plain ride events and builders for cancel and urgent ride confirmations, each stamped with
 * a server-synced time.
 */
package analytics4

import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

val appOpenEvent = AnalyticsEvent("app_open_old")

val cancelRideClickedEvent = AnalyticsEvent("ride_cancel_click")


/**
 * Builds the cancel confirmation event with WebEngage tracking on and passes it to log at once,
 * returning nothing to the caller.
 */
fun logCancelRideConfirmationEvent(userId: Int?, rideId: String, reason: String) {
    AnalyticsEvent("cancel_ride_confirm").apply {
        webEngageTrack = true
        params.putAll(mapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "rideId" to rideId,
            "reason" to reason,
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate()
        ))
    }.also { log(it) }
}


/**
 * Unlike the cancel event, this only builds and returns the event, with WebEngage tracking off, so
 * the caller must log it.
 */
fun urgentRequestEvent(userId: Int?, rideId: String, passengerShare: Long) =
    AnalyticsEvent("urgent_ride_confirm").apply {
        webEngageTrack = false
        params.putAll(mapOf(
            "userId" to (userId?.toString() ?: "not seet"),
            "rideId" to rideId,
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
            "passengerShare" to passengerShare
        ))
    }
