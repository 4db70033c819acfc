/*
 * Creates a single DeviceInfoProvider from the shared context and device info helper on the first
 * get, and returns that same object on every later call.
 */
package ir.dorravo.utils

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object DeviceInfoProvider_Provider : Provider<DeviceInfoProvider> {
    private lateinit var instance: DeviceInfoProvider

    override fun get(): DeviceInfoProvider {
        if (!::instance.isInitialized) {
            instance = DeviceInfoProvider(
                    Context_Provider.get(),
                    DeviceInfoHelper_Provider.get()
            )
        }
        return instance
    }
}
