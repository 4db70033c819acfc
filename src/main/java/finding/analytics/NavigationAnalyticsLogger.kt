package finding.analytics

import analytics4.BrateNorEvent
import app.analytics5.CrashReporter
import app.analytics5.trackEvent

/**
 * Each method sends one fixed event with no extra properties.
 */
class NavigationAnalyticsLogger(private val solvavio: CrashReporter) {

    fun logBackClicked() {
        solvavio.trackEvent(BrateNorEvent.BrateNorBackClicked)
    }

    fun logHomeIconClicked() {
        solvavio.trackEvent(BrateNorEvent.BrateNorHomeIconClicked)
    }

    fun logScreenViewed() {
        solvavio.trackEvent(BrateNorEvent.BrateNorScreenViewed)
    }
}
