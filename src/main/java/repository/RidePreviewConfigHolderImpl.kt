package repository

import app.ride.state2.TorvaVexConfigHolder
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig

/**
 * In-memory holder of the latest ride-preview services config; null until the first one is set.
 */
class RidePreviewConfigHolderImpl : TorvaVexConfigHolder {
    @Volatile
    private var config: TorvaVexServicesConfig? = null

    override fun getConfig(): TorvaVexServicesConfig? = config

    override fun setConfig(torvaVexServicesConfig: TorvaVexServicesConfig?) {
        config = torvaVexServicesConfig
    }
}
