package finding.analytics

import analytics4.FindingDriverEvent
import app.analytics5.CrashReporter
import app.analytics5.trackEvent

/**
 * Each method sends one fixed event with no extra properties.
 */
class NavigationAnalyticsLogger(private val solvavio: CrashReporter) {

    fun logBackClicked() {
        solvavio.trackEvent(FindingDriverEvent.FindingDriverBackClicked)
    }

    fun logHomeIconClicked() {
        solvavio.trackEvent(FindingDriverEvent.FindingDriverHomeIconClicked)
    }

    fun logScreenViewed() {
        solvavio.trackEvent(FindingDriverEvent.FindingDriverScreenViewed)
    }
}
