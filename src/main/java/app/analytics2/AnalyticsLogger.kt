/*
 * Forwards each logged analytics event, unchanged, to the given event store.
 */
package app.analytics2

import analytics4.AnalyticsEvent

class AnalyticsLogger(val dataStore: AnalyticsEventStore) {

    fun log(event: AnalyticsEvent) {
        dataStore.add(event)
    }
}
