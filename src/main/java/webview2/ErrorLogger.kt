/*
 * Reports one error to both Analytics and ErrorReporter under the same key and parameters, also
 * flagging the analytics event with webEngageTrack.
 */
package webview2

import analytics.Analytics
import analytics.AnalyticsEvent
import errors.ErrorReporter

class ErrorLogger {
    fun logError(key: String, params: Map<String, String>) {
        val event = AnalyticsEvent(key, params.toMutableMap()).also {
            it.webEngageTrack = true
        }
        Analytics.log(event)
        ErrorReporter.logError(key, params)
    }
}
