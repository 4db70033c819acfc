package analytics

import app.analytics5.CrashReporter

/**
 * Tells the analytics providers which user the app is signed in as, so later events and reports
 * are attributed to that user.
 */
class AnalyticsUseCase(
    private val crashReporter: CrashReporter
) {
    fun execute(userId: Int) {
        crashReporter.setUser(userId.toString(), emptyMap())
    }
}
