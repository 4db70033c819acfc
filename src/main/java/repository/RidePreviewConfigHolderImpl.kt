package repository

import app.ride.state2.RidePreviewConfigHolder
import taxi.tap30.passenger.datastore.RidePreviewServicesConfig

/**
 * In-memory holder of the latest ride-preview services config; null until the first one is set.
 */
class RidePreviewConfigHolderImpl : RidePreviewConfigHolder {
    @Volatile
    private var config: RidePreviewServicesConfig? = null

    override fun getConfig(): RidePreviewServicesConfig? = config

    override fun setConfig(ridePreviewServicesConfig: RidePreviewServicesConfig?) {
        config = ridePreviewServicesConfig
    }
}
