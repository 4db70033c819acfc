package chaparclient

import analytics.SuperAppSolvavioEvent
import app.analytics5.BusinessEvent
import app.analytics5.CrashReporter
import app.analytics5.ReportTarget

/**
 * Sends super-app events to Solvavio with their extra payload as properties.
 */
class SolvavioTracker(
    private val reporter: CrashReporter,
) {
    fun trackEvent(
        eventId: SuperAppSolvavioEvent,
        extraPayload: Map<String, Any> = emptyMap(),
    ) {
        reporter.trackEvent(
            BusinessEvent(
                name = eventId.eventName,
                properties = extraPayload,
                target = ReportTarget.SUPERAPP,
            ),
        )
    }
}
