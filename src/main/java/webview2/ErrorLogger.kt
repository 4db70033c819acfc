/*
 * Reports one error to both Analytics and ErrorReporter under the same key and parameters, also
 * flagging the analytics event with webEngageTrack.
 */
package webview2

import analytics4.AnalyticsEvent
import analytics4.AnalyticsTracker as Analytics
import app.telemetry.EmbraceLogger as ErrorReporter

class ErrorLogger {
    fun logError(key: String, params: Map<String, String>) {
        val event = AnalyticsEvent(key, params.toMutableMap<String, Any>()).also {
            it.webEngageTrack = true
        }
        Analytics.log(event)
        ErrorReporter.logError(key, params)
    }
}
