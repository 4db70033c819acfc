/*
 * Declares the analytics events for the trip history screens, each created once by the same
 * factory from a fixed snake_case name. They cover the history page, list scrolling, trip details,
 * repeat and return trips, problem reports and receipts.
 */
package triphistory

import analytics4.AnalyticsEvent
import app.analytics4.createWebEngageEnabledEvent

val rideHistoryPageSeenEvent: AnalyticsEvent = createWebEngageEnabledEvent("ride_history_page_seen")
val repeatTripConfirmEvent: AnalyticsEvent = createWebEngageEnabledEvent("repeat_trip_confirm")
val returnTripConfirmEvent: AnalyticsEvent = createWebEngageEnabledEvent("return_trip_confirm")
val tripListScrollEvent: AnalyticsEvent = createWebEngageEnabledEvent("trip_list_scroll")
val tripDetailsPageViewEvent: AnalyticsEvent = createWebEngageEnabledEvent("trip_details_page_view")
/**
 * These click events are separate from the confirm events above, so a tap and a confirmation are
 * counted apart.
 */
val repeatTripClickEvent: AnalyticsEvent = createWebEngageEnabledEvent("repeat_trip_click")
val returnTripClickEvent: AnalyticsEvent = createWebEngageEnabledEvent("return_trip_click")
val reportProblemFromDetailsClickEvent: AnalyticsEvent = createWebEngageEnabledEvent("report_problem_from_details_click")
val viewReceiptClickEvent: AnalyticsEvent = createWebEngageEnabledEvent("view_receipt_click")
