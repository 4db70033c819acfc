/*
 * Keeps logged analytics events in an in-memory list and stores a debug-mode flag in a boolean
 * preference that defaults to false. The interface members isDebugModeEnabled and
 * toggleDebugModeEnabled only delegate to the read and write helpers.
 */
package app.analytics2

import analytics4.AnalyticsEvent
import taxi.tap30.passenger.data.preferences.booleanPref

class AnalyticsDataStore : AnalyticsEventStore {

    /**
     * Events live only in this list, so they do not outlast this instance.
     */
    override val events = mutableListOf<AnalyticsEvent>()

    private val debugModePref = booleanPref(
        "AnalyticsDebugMode",
        false
    )

    private var _isDebugModeEnabled by debugModePref

    fun readDebugModeEnabled(): Boolean = _isDebugModeEnabled


    override fun add(event: AnalyticsEvent) {
        events.add(event)
    }

    fun writeDebugModeEnabled(enabled: Boolean) {
        _isDebugModeEnabled = enabled
    }

    override val isDebugModeEnabled: Boolean
        get() = readDebugModeEnabled()

    override fun toggleDebugModeEnabled(newState: Boolean) {
        writeDebugModeEnabled(newState)
    }
}
