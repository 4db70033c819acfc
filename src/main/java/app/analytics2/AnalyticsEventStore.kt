package app.analytics2

import analytics4.AnalyticsEvent

/**
 * Where AnalyticsLogger puts every event, with the debug-mode switch that goes with it.
 */
interface AnalyticsEventStore {

    val events: List<AnalyticsEvent>

    val isDebugModeEnabled: Boolean

    fun add(event: AnalyticsEvent)

    fun toggleDebugModeEnabled(newState: Boolean)
}
