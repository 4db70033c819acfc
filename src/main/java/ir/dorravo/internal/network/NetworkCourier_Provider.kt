/*
 * Builds one NetworkCourier on the first get() with the Moshi from MetrixMoshi_Provider, and
 * returns that same instance on later calls.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object NetworkCourier_Provider : Provider<NetworkCourier> {

    private lateinit var instance: NetworkCourier

    override fun get(): NetworkCourier {
        if (!this::instance.isInitialized) {
            instance = NetworkCourier(MetrixMoshi_Provider.get())
        }

        return instance
    }

}
