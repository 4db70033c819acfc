/*
 * Lazily creates one shared CrashReporter on the first get call and returns that same instance on
 * every later call, taking each dependency from its own provider.
 */
package ir.dorravo.internal.sentry

import ir.dorravo.internal.ServerConfig_Provider
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.network.NetworkCourier_Provider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.sentry.device.DeviceEnvironmentChecker

internal object CrashReporter_Provider : Provider<CrashReporter> {
    private lateinit var instance: CrashReporter
    override fun get(): CrashReporter {
        if (!this::instance.isInitialized) {
            // The reportDataProvider slot gets a new DeviceEnvironmentChecker built here from the
            // context and device helper providers, not one from a provider, so this reporter owns
            // it alone.
            instance = CrashReporter(
                context = Context_Provider.get(),
                networkCourier = NetworkCourier_Provider.get(),
                applicationInfoHelper = ApplicationInfoHelper_Provider.get(),
                deviceInfoHelper = DeviceInfoHelper_Provider.get(),
                advertisingInfoProvider = AdvertisingInfoProvider_Provider.get(),
                reportDataProvider = DeviceEnvironmentChecker(Context_Provider.get(), DeviceInfoHelper_Provider.get()),
                config = ServerConfig_Provider.get()
            )
        }
        return instance
    }
}
