/*
 * Sends the finding-driver screen's back click, home-icon click and screen view to the
 * CrashReporter, each as a fixed FindingDriverEvent value.
 */
package finding.analytics

import analytics4.FindingDriverEvent
import app.analytics5.CrashReporter
import app.analytics5.trackEvent

class NavigationAnalyticsLogger(private val analytics: CrashReporter) {

    fun logBackClicked() {
        analytics.trackEvent(FindingDriverEvent.FindingDriverBackClicked)
    }

    fun logHomeIconClicked() {
        analytics.trackEvent(FindingDriverEvent.FindingDriverHomeIconClicked)
    }

    fun logScreenViewed() {
        analytics.trackEvent(FindingDriverEvent.FindingDriverScreenViewed)
    }
}
