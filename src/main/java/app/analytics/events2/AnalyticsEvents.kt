@file:JvmName("AnalyticsEvents")

package app.analytics.events2

import analytics4.AnalyticsEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

// Kotlin form of AnalyticsEvents.java (same events, as top-level members).

/**
 * These events are shared instances, so mutating one (params or flags) changes it for every later
 * log of that event.
 */
val selectOriginButtonEvent = AnalyticsEvent("select_origin_button")
val selectDestinationButtonEvent = AnalyticsEvent("select_destination_button")
val selectOriginPinEvent = AnalyticsEvent("select_origin_pin")
val selectDestinationPinEvent = AnalyticsEvent("select_destination_pin")
val tapSearchBarEvent = AnalyticsEvent("tap_search_bar")

/** Returns the button event, not the pin event. */
val selectDestinationEvent: AnalyticsEvent get() = selectDestinationButtonEvent

val selectOriginEvent: AnalyticsEvent get() = selectOriginButtonEvent

val tapSearchBoxEvent: AnalyticsEvent get() = tapSearchBarEvent

/**
 * A new event is built on each call because the params differ every time, and WebEngage tracking
 * is switched on only for it. A null passengerId is sent as "not set", so the userId key is always
 * present. The time is the device clock passed through syncDeviceTimeWithServer.
 */
fun selectOriginSubmitButtonClickedEvent(userId: Int?): AnalyticsEvent =
    submitClickedEvent("home_select_origin_click", userId)

fun selectDestinationSubmitButtonClickedEvent(userId: Int?): AnalyticsEvent =
    submitClickedEvent("home_select_destination_click", userId)

private fun submitClickedEvent(key: String, passengerId: Int?): AnalyticsEvent =
    AnalyticsEvent(
        key,
        mutableMapOf(
            "userId" to (passengerId?.toString() ?: "not set"),
            "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
        ),
    ).apply { webEngageTrack = true }
