/*
 * Forwards each sent event to the CrashReporter as a BusinessEvent aimed at SUPERAPP, with schema
 * version "1" attached as metadata.
 */
package app.startup

import app.analytics5.BusinessEvent
import app.analytics5.CrashReporter
import app.analytics5.ReportTarget

class AnalyticsReporter(private val analytics: CrashReporter) : EventSink {
    companion object {
        private const val SCHEMA_VERSION_KEY = "schemaVersion"
        private const val SCHEMA_VERSION = "1"
    }

    override fun send(eventName: String, properties: Map<String, Any?>) {
        // Properties whose value is null are left out of the event rather than sent as nulls.
        analytics.trackEvent(
            BusinessEvent(
                name = eventName,
                properties = properties.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap(),
                metadataMap = mapOf(SCHEMA_VERSION_KEY to SCHEMA_VERSION),
                target = ReportTarget.SUPERAPP
            )
        )
    }
}
