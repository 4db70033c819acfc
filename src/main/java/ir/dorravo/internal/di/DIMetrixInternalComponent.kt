/*
 * Implements MetrixInternalComponent by forwarding each accessor to the get() of a matching
 * singleton _Provider object. The component therefore holds no state, and all instances share the
 * same objects. Setup goes through the Builder: metrixInternalModule() stores the module globally,
 * and build() only creates the component. The module must be set before anything asks for the
 * context, because Context_Provider reads it lazily on its first get().
 */
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixGlobalLifecycle_Provider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.di.MetrixStorage_Provider
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.ServerConfig_Provider
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.network.NetworkCourier_Provider
import ir.dorravo.internal.sentry.CrashReporter
import ir.dorravo.internal.sentry.CrashReporter_Provider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.utils.common.CommonDeviceInfoHelper as DeviceInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.utils.common.ManifestReader
import ir.dorravo.internal.utils.common.ManifestReader_Provider

/**
 * The constructor is private, so instances come only from Builder.build().
 */
internal class DIMetrixInternalComponent private constructor() : MetrixInternalComponent {

    companion object {

        fun builder() = Builder()

    }

    class Builder {


        /**
         * Does not check that a module was set; a missing module shows up only later, when a
         * provider first needs the context.
         */
        fun build(): MetrixInternalComponent = DIMetrixInternalComponent()

        fun metrixInternalModule(metrixInternalModule: MetrixInternalModule): Builder {
            // Replaces the shared module, but a Context that Context_Provider has already cached
            // is kept.
            MetrixInternalModule_Provider.set(metrixInternalModule)
            return this
        }

    }


    override fun applicationInfoHelper(): ApplicationInfoHelper {
        return ApplicationInfoHelper_Provider.get()
    }

    override fun manifestReader(): ManifestReader {
        return ManifestReader_Provider.get()
    }

    override fun deviceInfoHelper(): DeviceInfoHelper {
        return DeviceInfoHelper_Provider.get()
    }

    /**
     * Throws if no module was set before the first call, since Context_Provider reads it through a
     * lateinit property.
     */
    override fun context(): Context {
        return Context_Provider.get()
    }

    override fun globalLifecycle(): MetrixGlobalLifecycle {
        return MetrixGlobalLifecycle_Provider.get()
    }

    override fun metrixMoshi(): MetrixMoshi {
        return MetrixMoshi_Provider.get()
    }

    override fun metrixStorage(): MetrixStorage {
        return MetrixStorage_Provider.get()
    }

    override fun advertisingInfoProvider(): AdvertisingInfoProvider {
        return AdvertisingInfoProvider_Provider.get()
    }

    override fun serverConfig(): ServerConfig {
        return ServerConfig_Provider.get()
    }


    override fun networkCourier(): NetworkCourier {
        return NetworkCourier_Provider.get()
    }


    override fun crashReporter(): CrashReporter {
        return CrashReporter_Provider.get()
    }

}
