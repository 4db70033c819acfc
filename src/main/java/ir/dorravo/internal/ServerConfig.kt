/*
 * Links the global lifecycle, the network courier and the storage: the fetch waits for pre-init,
 * is sent through NetworkCourier, and its result is written through a stored delegate.
 */
package ir.dorravo.internal

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.network.ServerConfigResponseModel
import ir.dorravo.utils.common.callBy

/** The server's SDK config, kept in storage; [checkConfigStatus] fetches it once a run, after pre-init. */
class ServerConfig(
    private val globalLifecycle: MetrixGlobalLifecycle,
    private val networkCourier: NetworkCourier,
    storage: MetrixStorage
) {
    /**
     * Each read goes to storage; until a fetch succeeds it is the stored model, or the default one
     * if nothing is stored.
     */
    var config by storage.storedObject("server_config", ServerConfigResponseModel(), ServerConfigResponseModel::class.java)
        private set

    @Volatile
    private var fetched = false

    fun checkConfigStatus() {
        if (fetched) return
        // Set before the wait so calls made during the wait or the request start no second fetch.
        fetched = true
        globalLifecycle.waitForPreInit {
            // A response overwrites and persists config; a failure clears fetched so a later
            // checkConfigStatus call retries.
            networkCourier.getSDKConfig().callBy(
                onResponse = { config = it },
                onFailure = {
                    fetched = false
                    Mlog.warn("Config", "Fetching the SDK config failed", it)
                }
            )
        }
    }
}
