/*
 * Lazily creates one ServerConfig from three provided dependencies and caches it.
 */
package ir.dorravo.internal

import ir.dorravo.di.MetrixStorage_Provider
import ir.dorravo.internal.network.NetworkCourier_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object ServerConfig_Provider : Provider<ServerConfig> {
    private var instance: ServerConfig? = null
    override fun get() = instance ?: ServerConfig(
        MetrixGlobalLifecycle_Provider.get(),
        NetworkCourier_Provider.get(),
        MetrixStorage_Provider.get()
    ).also {
        // Assigned only after construction succeeds, so a throwing constructor leaves the next
        // get() to retry.
        instance = it
    }
}
