/*
 * Builds the analytics events for the ride preview flow: a preview fetch, empty config parts, a
 * chosen service, a ride request, and an accepted or cancelled delivery redirect. Each function
 * makes an AnalyticsEvent with a fixed name, turns on webEngageTrack and sets its params in one
 * call. Every event sends userId as the customer id in text, or "not set" when it is null. All but
 * rideRequestEvent also send the device time adjusted by the server offset. The functions share no
 * state and can be called in any order.
 */
package ridepreview.analytics

import analytics4.AnalyticsEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * With an empty servicesAttributes only the four fixed keys are sent; with two maps that both hold
 * "price", the second map's value is the one sent.
 */
fun ridePreviewGetEvent(
    servicesAttributes: List<Map<String, Any?>>,
    customerId: Int?,
    hasReturn: Boolean,
    waitingTime: Int
): AnalyticsEvent {
    // Time comes from the device clock adjusted by the server offset.
    return AnalyticsEvent("ride_preview_get").apply {
        this.webEngageTrack = true
        // The cast is unchecked and only changes the declared type, so null values from the
        // attribute maps are still in the map handed to setParams.
        @Suppress("UNCHECKED_CAST")
        setParams(mutableMapOf<String, Any?>(
            "userId" to (customerId?.toString() ?: "not set"),
            "hasReturn" to hasReturn,
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
            "waitingTime" to waitingTime
        ).apply {
            // Service maps are merged in order, so on a shared key the later map wins and can also
            // replace userId, hasReturn, time or waitingTime.
            servicesAttributes.forEach {
                putAll(it)
            }
        } as Map<String, Any>)
    }
}

/**
 * Each flag is sent as given, so true means the matching part came back empty.
 */
fun ridePreviewEmptyPartBeforeMapper(
    customerId: Int?,
    isServiceMapIsEmpty: Boolean,
    isServiceGroupsMapIsEmpty: Boolean,
    isCategoriesMapIsEmpty: Boolean,
    isItemsMapIsEmpty: Boolean
): AnalyticsEvent {
    return AnalyticsEvent("ride_preview_get_empty_part").apply {
        this.webEngageTrack = true
        @Suppress("UNCHECKED_CAST")
        setParams(mutableMapOf<String, Any?>(
            "userId" to (customerId?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
            "serviceConfig" to isServiceMapIsEmpty,
            "groupConfig" to isServiceGroupsMapIsEmpty,
            "categories" to isCategoriesMapIsEmpty,
            "items" to isItemsMapIsEmpty
        ) as Map<String, Any>)

    }
}
/**
 * An empty serviceAttributes map leaves just serviceKey, userId and time.
 */
fun ridePreviewSelectedServiceEvent(
    serviceKey: String,
    serviceAttributes: Map<String, Any?>,
    customerId: Int?,
): AnalyticsEvent {
    return AnalyticsEvent("ride_preview_selected_service").apply {
        this.webEngageTrack = true
        @Suppress("UNCHECKED_CAST")
        setParams(mutableMapOf<String, Any?>(
            "serviceKey" to serviceKey,
            "userId" to (customerId?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
        ).apply {
            // Added after the fixed keys, so an attribute named serviceKey, userId or time
            // replaces them.
            putAll(serviceAttributes)
        } as Map<String, Any>)
    }
}

fun rideRequestEvent(
    ride: Ride,
    customerId: Int?,
): AnalyticsEvent {
    return AnalyticsEvent("ride_request").apply {
        this.webEngageTrack = true
        // Discount is the price minus the passenger's share: a price of 100 with a share of 80
        // sends a discount of 20.
        setParams(mapOf(
            "userId" to (customerId?.toString() ?: "not set"),
            "userRole" to "PASSENGER",
            "serviceKey" to ride.serviceKey,
            "hasReturn" to ride.hasReturn,
            "numberOfPassenger" to ride.numberOfPassengers,
            "waitingTime" to ride.waitingTime,
            "discount" to (ride.passengerPrice - ride.passengerShare),
            "passengerShare" to ride.passengerShare,
            "rideId" to ride.id
        ))

    }
}

/**
 * Both delivery redirection events carry only userId and the server-adjusted time.
 */
fun peykRidePreviewSelectReDirectHomeEvent(customerId: Int?): AnalyticsEvent {
    return AnalyticsEvent("delivery_ride_preview_redirection_accepted").apply {
        this.webEngageTrack = true
        setParams(mapOf(
            "userId" to (customerId?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
        ))

    }
}

/**
 * Sends the same params as the accepted redirect event; only the event name differs.
 */
fun peykRidePreviewReDirectCancelEvent(customerId: Int?): AnalyticsEvent {
    return AnalyticsEvent("delivery_ride_preview_redirection_canceled").apply {
        this.webEngageTrack = true
        setParams(mapOf(
            "userId" to (customerId?.toString() ?: "not set"),
            "time" to TimeEpoch.now().syncDeviceTimeWithServer().toJavaDate(),
        ))

    }
}
