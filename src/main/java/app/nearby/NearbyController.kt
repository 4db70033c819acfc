package app.nearby

import app.location7.AbstractNearbyViewModel

/**
 * A part of a map screen that reacts to the nearby data (venues, entrances, roads) of the point
 * under the pin; the screen calls onCreate and onDestroy with its own lifecycle.
 */
abstract class NearbyController {
    open fun onCreate() {}

    open fun onDestroy() {}

    abstract fun nearbyReceived(nearbyData: AbstractNearbyViewModel.State)
}
