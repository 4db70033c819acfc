/*
 * Lazily creates one ReportDataProvider on the first get call from the shared context and device
 * helper, then returns that same instance on every later call.
 */
package ir.dorravo.internal.sentry

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object ReportDataProvider_Provider : Provider<ReportDataProvider> {
    private lateinit var instance: ReportDataProvider
    override fun get(): ReportDataProvider {
        if (!this::instance.isInitialized) {
            instance = ReportDataProvider(
                context = Context_Provider.get(),
                deviceInfoHelper = DeviceInfoHelper_Provider.get()
            )
        }
        return instance
    }
}
