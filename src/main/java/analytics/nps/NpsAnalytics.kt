/*
 * Builds NPS analytics events: a fixed score-submitted event, and a per-ride rate event.
 */
package analytics.nps

import analytics4.AnalyticsEvent

val submitNpsScoreEvent = AnalyticsEvent("nps_score_submitted")

fun npsRateEvent(userId: Int?, rideId: String, rate: Int): AnalyticsEvent {
    // A null userId is recorded as the text "not set"; the event is also flagged for WebEngage
    // tracking.
    return AnalyticsEvent(
        "nps_rate",
        mutableMapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "rideId" to rideId,
            "rate" to rate
        )
    ).apply {
        webEngageTrack = true
    }
}
