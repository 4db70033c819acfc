/*
 * Returns the category config for a key, or null when the config, its categories or the key are
 * absent; it never throws.
 */
package app.torvavex

import app.ride.state2.TorvaVexConfigHolder as TorvaVexConfigDataStore
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig

internal class TorvaVexServiceFinder(
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore
) {

    fun execute(serviceKey: String): TorvaVexServiceConfig? {
        // Map keys are unique, so at most one entry survives the filter.
        return torvaVexConfigDataStore.config?.serviceCategories?.filter { (key, _) ->
            key == serviceKey
        }?.values?.firstOrNull()

    }
}
