package app.smartcommute

import taxi.tap30.passenger.datastore.RidePreviewServiceKey

/**
 * Holds one price entry, not a list, for the given ride preview key.
 */
data class SmartCommuteService(
    val key: RidePreviewServiceKey,
    val disclaimer: String,
    val subtitle: String,
    val prices: SmartCommutePrice
)
