/*
 * Builds the AdvertisingInfoProvider from the app context on the first get and returns that same
 * object on later calls.
 */
package ir.dorravo.internal.utils.common

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object AdvertisingInfoProvider_Provider : Provider<AdvertisingInfoProvider> {
    private lateinit var instance: AdvertisingInfoProvider

    override fun get(): AdvertisingInfoProvider {
        if (!::instance.isInitialized) {
            instance = AdvertisingInfoProvider(Context_Provider.get())
        }
        return instance
    }
}
