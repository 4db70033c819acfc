/*
 * Sends analytics events to MetrixAnalytics as named events with string parameters.
 */
package app.analytics3

import analytics4.AnalyticsEvent
import ir.dorravo.Metrix
import ir.dorravo.analytics.MetrixAnalytics

class MetrixTracker {

    val metrix: Metrix by lazy { Metrix() }

    fun log(event: AnalyticsEvent) {
        // A null metrixKey falls back to the generic key, and each parameter value is converted
        // with toString.
        val metrixKey = event.metrixKey ?: event.key
        MetrixAnalytics.newEvent(
            metrixKey,
            event.params.mapValues { it.value.toString() }
        )
    }

    fun report(exception: Exception) {
    }
}
