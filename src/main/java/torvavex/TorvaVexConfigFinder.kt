package torvavex

import app.ride.state2.TorvaVexConfigHolder
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig

class TorvaVexConfigFinder(
    private val torvaVexConfigDataStore: TorvaVexConfigHolder
) {
    fun execute(serviceKey: String): TorvaVexServiceConfig? {
        // Returns null when the config, the categories or the key are absent; never throws.
        return torvaVexConfigDataStore.config?.serviceCategories?.filterKeys { key ->
            key == serviceKey
        }?.values?.firstOrNull()
    }
}
