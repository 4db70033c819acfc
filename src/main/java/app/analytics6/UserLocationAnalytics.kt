/*
 * Extension functions on CrashReporter that report clicks on user-location chips and suggestion
 * rows. Each passes trackEvent an event built from the element id and a map naming the element id,
 * element type and source.
 */
package app.analytics6

import app.analytics5.CrashReporter
import app.analytics5.trackEvent

fun CrashReporter.trackUserLocationChipsClick(
    elementId: String,
    source: EventSource,
    isScrolled: Boolean? = null
) {
    return trackEvent(
        AnalyticsEvent.UserLocationChipsClickEvent(elementId),
        buildMap<String, Any> {
            put("elementId", elementId)
            put("elementType", "superapp-user-location-chips")
            // The EventSource enum value itself goes into the map, not its eventValue string.
            put("source", source)
            // isScrolled is added only when non-null, so a null leaves the key out instead of
            // storing null.
            isScrolled?.let { put("isScrolled", it) }
        }
    )
}

fun CrashReporter.trackUserLocationSuggestionRowClick(
    elementId: String,
    source: EventSource
) {
    return trackEvent(
        AnalyticsEvent.UserLocationSuggestionRowClickEvent(elementId),
        mapOf(
            "elementId" to elementId,
            "elementType" to "superapp-user-location-suggestion",
            "source" to source
        )
    )
}
