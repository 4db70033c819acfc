/*
 * sends each error to two sinks with the same key and params: an analytics event flagged for
 * webEngage, then the telemetry logger.
 */
package app.webview

import analytics4.AnalyticsEvent
import analytics4.AnalyticsTracker
import app.telemetry.EmbraceLogger

class ErrorLogger {
    fun logError(key: String, params: Map<String, String>) {
        AnalyticsTracker.log(
            AnalyticsEvent(
                key = key,
                params = params.toMutableMap<String, Any>(),
            ).apply { webEngageTrack = true }
        )
        EmbraceLogger.logError(key, params)
    }
}
