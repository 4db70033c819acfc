/*
 * Wraps one CrashReporter, so each trackEvent call builds a BusinessEvent and hands it straight to
 * the reporter, keeping no state between calls.
 */
package chaparclient

import analytics.SuperAppAnalyticsEvent
import app.analytics5.BusinessEvent
import app.analytics5.CrashReporter
import app.analytics5.ReportTarget

/**
 * Sends super-app events to Analytics with their extra payload as properties.
 */
class AnalyticsTracker(
    private val reporter: CrashReporter,
) {
    fun trackEvent(
        eventId: SuperAppAnalyticsEvent,
        extraPayload: Map<String, Any> = emptyMap(),
    ) {
        // Every event is tagged ReportTarget.SUPERAPP and named by eventId.eventName. An omitted
        // payload sends an empty property map.
        reporter.trackEvent(
            BusinessEvent(
                name = eventId.eventName,
                properties = extraPayload,
                target = ReportTarget.SUPERAPP,
            ),
        )
    }
}
