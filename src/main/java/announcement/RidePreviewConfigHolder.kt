package announcement

import ridepreview.RidePreviewConfigStore
import taxi.tap30.passenger.datastore.RidePreviewServicesConfig

/**
 * Kept in memory only. It is null until set and is lost with this instance.
 */
class RidePreviewConfigHolder : RidePreviewConfigStore {
    private var config: RidePreviewServicesConfig? = null
    override fun getConfig(): RidePreviewServicesConfig? = config
    override fun setConfig(config: RidePreviewServicesConfig) {
        this.config = config
    }
}
