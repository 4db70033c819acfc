/*
 * Implements CoreComponent by forwarding each accessor to the static get() of a matching provider
 * object. It keeps no state or caching of its own, so each provider decides whether repeated calls
 * return one shared instance. Callers ask this component for configuration, storage, messaging,
 * device, scheduling and user services, while ParcelPosterTask passes itself to inject() to have a
 * field filled in. Several accessor names differ from their return types and from their provider
 * names, so the return type, not the method name, shows what a caller receives.
 */
package ir.dorravo.component

import android.content.Context
import ir.dorravo.AppManifest
import ir.dorravo.AppManifest_Provider
import ir.dorravo.Authentication
import ir.dorravo.Authentication_Provider
import ir.dorravo.UserConfiguration
import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.UserIdProvider
import ir.dorravo.UserIdProvider_Provider
import ir.dorravo.api.MetrixApi
import ir.dorravo.device.AdvertisingInfoHolder
import ir.dorravo.device.DeviceIdentifiers
import ir.dorravo.device.LocationProvider2
import ir.dorravo.device.NetworkInfoHelper
import ir.dorravo.device.SimInfoHelper
import ir.dorravo.di.Context_Provider
import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.internal.CoreLifecycle_Provider
import ir.dorravo.internal.EngineRegistry
import ir.dorravo.internal.EngineRegistry_Provider
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixConfig_Provider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.internal.messaging.PostOffice_Provider
import ir.dorravo.internal.messaging.message.MessageCourier
import ir.dorravo.internal.messaging.message.MessageCourier_Provider
import ir.dorravo.internal.messaging.message.MessageRegistry
import ir.dorravo.internal.messaging.message.MessageRegistry_Provider
import ir.dorravo.internal.messaging.message.MessageStore
import ir.dorravo.internal.messaging.message.MessageStore_Provider
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.internal.messaging.stamp.StampRegistry_Provider
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.internal.task.TaskScheduler_Provider
import ir.dorravo.messaging.MessageRegistrar_Provider
import ir.dorravo.messaging.MessageSender_Provider
import ir.dorravo.messaging.StampRegistrar_Provider
import ir.dorravo.network.NetworkCourier_Provider
import ir.dorravo.messaging.registry.MessageCourierHolder
import ir.dorravo.messaging.registry.MessageRegistryHolder
import ir.dorravo.messaging.registry.StampRegistryHolder
import ir.dorravo.tasks.ParcelPosterTask
import ir.dorravo.utils.AdvertisingInfoProvider_Provider
import ir.dorravo.utils.DeviceInfoHelper_Provider
import ir.dorravo.utils.GeoUtils_Provider
import ir.dorravo.utils.NetworkInfoHelper_Provider
import ir.dorravo.utils.SimInfoHelper_Provider
import ir.dorravo.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper_Provider
import ir.dorravo.utils.common.DeviceIdHelper
import ir.dorravo.utils.common.DeviceIdHelper_Provider
import ir.dorravo.utils.common.ManifestReader
import ir.dorravo.utils.common.ManifestReader_Provider

// Core component that hands out the singleton instances held by the providers.
public class CoreComponentImpl : CoreComponent {

    /**
     * Despite its name, this accessor returns an AdvertisingInfoHolder, fetched from
     * AdvertisingInfoProvider_Provider.
     */
    override fun advertisingInfoProvider(): AdvertisingInfoHolder = AdvertisingInfoProvider_Provider.get()

    override fun appManifest(): AppManifest = AppManifest_Provider.get()

    override fun applicationInfoHelper(): ApplicationInfoHelper = ApplicationInfoHelper_Provider.get()

    override fun authentication(): Authentication = Authentication_Provider.get()

    override fun commonDeviceInfoHelper(): CommonDeviceInfoHelper = CommonDeviceInfoHelper_Provider.get()

    /**
     * The Context comes from Context_Provider in the di package, not from ContextHolder.
     */
    override fun context(): Context = Context_Provider.get()

    override fun coreLifecycle(): CoreLifecycle = CoreLifecycle_Provider.get()

    override fun deviceIdHelper(): DeviceIdHelper = DeviceIdHelper_Provider.get()

    /**
     * Despite the name, the result is typed as DeviceIdentifiers and taken from
     * DeviceInfoHelper_Provider.
     */
    override fun deviceInfoHelper(): DeviceIdentifiers = DeviceInfoHelper_Provider.get()

    override fun engineRegistry(): EngineRegistry = EngineRegistry_Provider.get()

    /**
     * Returns a LocationProvider2 obtained through GeoUtils_Provider.
     */
    override fun geoUtils(): LocationProvider2 = GeoUtils_Provider.get()

    /**
     * This is the only member here that writes into an object instead of returning one. It assigns
     * the given task's postOffice from PostOffice_Provider, so a ParcelPosterTask that never
     * passes through here gets no post office from this component.
     */
    override fun inject(task: ParcelPosterTask) {
        task.postOffice = PostOffice_Provider.get()
    }

    override fun manifestReader(): ManifestReader = ManifestReader_Provider.get()

    override fun messageCourier(): MessageCourier = MessageCourier_Provider.get()

    /**
     * The registrar and registry accessors return different types: this one yields a
     * MessageRegistryHolder via MessageRegistrar_Provider, while messageRegistry() yields a
     * MessageRegistry.
     */
    override fun messageRegistrar(): MessageRegistryHolder = MessageRegistrar_Provider.get()

    override fun messageRegistry(): MessageRegistry = MessageRegistry_Provider.get()

    /**
     * Yields a MessageCourierHolder, which is a different type from the MessageCourier returned by
     * messageCourier().
     */
    override fun messageSender(): MessageCourierHolder = MessageSender_Provider.get()

    override fun messageStore(): MessageStore = MessageStore_Provider.get()

    override fun metrixConfig(): MetrixConfig = MetrixConfig_Provider.get()

    override fun metrixMoshi(): MetrixMoshi = MetrixMoshi_Provider.get()

    override fun metrixStorage(): MetrixStorage = MetrixStorage_Provider.get()

    /**
     * The network courier is typed as MetrixApi.
     */
    override fun networkCourier(): MetrixApi = NetworkCourier_Provider.get()

    /**
     * The returned type lives in ir.dorravo.device while its provider lives in ir.dorravo.utils. The
     * same split holds for simInfoHelper().
     */
    override fun networkInfoHelper(): NetworkInfoHelper = NetworkInfoHelper_Provider.get()

    override fun simInfoHelper(): SimInfoHelper = SimInfoHelper_Provider.get()

    /**
     * Stamps follow the same split as messages: this returns a StampRegistryHolder, while
     * stampRegistry() returns a StampRegistry.
     */
    override fun stampRegistrar(): StampRegistryHolder = StampRegistrar_Provider.get()

    override fun stampRegistry(): StampRegistry = StampRegistry_Provider.get()

    override fun taskScheduler(): TaskScheduler = TaskScheduler_Provider.get()

    override fun userConfiguration(): UserConfiguration = UserConfiguration_Provider.get()

    override fun userIdProvider(): UserIdProvider = UserIdProvider_Provider.get()

    companion object
}
