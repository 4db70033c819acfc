/*
 * Builds analytics events for the ride preview's error screens, each with webEngageTrack set to
 * true. Every event carries a userId parameter, which holds the customer id as text or "not set"
 * when it is null.
 */
package ridepreview.analytics

import analytics4.AnalyticsEvent

object ShahkarEvents {
    fun shahkarErrorDialogDismissedEvent(customerId: Int?): AnalyticsEvent {
        return AnalyticsEvent("ride_preview_shahkar_error_dismiss_click").apply {
            this.webEngageTrack = true
            setParams(mapOf("userId" to (customerId?.toString() ?: "not set")))
        }
    }

    fun shahkarShownEvent(customerId: Int?): AnalyticsEvent {
        return AnalyticsEvent("ride_preview_shahkar_error_seen").apply {
            this.webEngageTrack = true
            setParams(mapOf("userId" to (customerId?.toString() ?: "not set")))
        }
    }

    fun gatewayErrorEvent(
        customerId: Int?,
        service: String,
        buttonAction: String
    ): AnalyticsEvent {
        return AnalyticsEvent("ride_preview_gateway_error").apply {
            this.webEngageTrack = true
            // Along with userId, this event records which service failed and which button action
            // the user took.
            setParams(mapOf(
                "userId" to (customerId?.toString() ?: "not set"),
                "service" to service,
                "action" to buttonAction
            ))
        }
    }
}
