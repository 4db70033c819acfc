/*
 * Builds AnalyticsEvent instances flagged for WebEngage tracking, defaulting to an empty map, the
 * "Passenger" category and a callback that does nothing.
 */
package app.analytics4

import analytics4.AnalyticsEvent

fun createWebEngageEnabledEvent(
    key: String,
    params: MutableMap<String, Any> = HashMap(),
    category: String = "Passenger",
    onEventConsumed: (AnalyticsEvent) -> Unit = { consumeEvent(it) }
): AnalyticsEvent {
    return AnalyticsEvent(key, params, category, onEventConsumed).apply {
        webEngageTrack = true
    }
}

private fun consumeEvent(event: AnalyticsEvent) {
}
