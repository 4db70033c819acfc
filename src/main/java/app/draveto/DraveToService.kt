package app.draveto

import taxi.tap30.passenger.datastore.TorvaVexServiceKey

/**
 * Holds one price entry, not a list, for the given ride preview key.
 */
data class DraveToService(
    val key: TorvaVexServiceKey,
    val disclaimer: String,
    val subtitle: String,
    val prices: DraveToPrice
)
