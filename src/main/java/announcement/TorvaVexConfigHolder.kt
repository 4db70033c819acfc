package announcement

import torvavex.TorvaVexConfigStore
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig

/**
 * Kept in memory only. It is null until set and is lost with this instance.
 */
class TorvaVexConfigHolder : TorvaVexConfigStore {
    private var config: TorvaVexServicesConfig? = null
    override fun getConfig(): TorvaVexServicesConfig? = config
    override fun setConfig(config: TorvaVexServicesConfig) {
        this.config = config
    }
}
