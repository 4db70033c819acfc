/*
 * Lazily builds a single DeviceIdHelper on the first get, wiring in the shared context, the open
 * device identifier client and the advertising info provider. Later calls return that instance.
 */
package ir.dorravo.utils

import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.utils.oaid.OpenDeviceIdentifierClient_Provider

internal object DeviceIdHelper_Provider : Provider<DeviceIdHelper> {
    private lateinit var instance: DeviceIdHelper

    override fun get(): DeviceIdHelper {
        if (!::instance.isInitialized) {
            instance = DeviceIdHelper(
                    Context_Provider.get(),
                    OpenDeviceIdentifierClient_Provider.get(),
                    AdvertisingInfoProvider_Provider.get()
            )
        }
        return instance
    }
}
