/*
 * Implements MetrixComponent with no state of its own. Each accessor forwards to the matching
 * Provider object's get(), and each inject call forwards to a field injector. The Builder writes
 * the lifecycle, referrer and internal components into the global MetrixComponentDependencies
 * object as soon as each setter is called, not when build runs. Those setters therefore have to be
 * called before anything reads those lateinit fields. Otherwise, Kotlin throws
 * UninitializedPropertyAccessException.
 */
package ir.dorravo.di

import ir.dorravo.ActivityLifecycle
import ir.dorravo.ActivityLifecycle_Provider
import ir.dorravo.AppManifest
import ir.dorravo.AppManifest_Provider
import ir.dorravo.AttributionManager
import ir.dorravo.AttributionManager_Provider
import ir.dorravo.Authentication
import ir.dorravo.Authentication_Provider
import ir.dorravo.DeeplinkLauncher
import ir.dorravo.DeeplinkLauncher_Provider
import ir.dorravo.UserConfiguration
import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.UserInfoHolder
import ir.dorravo.UserInfoHolder_Provider
import ir.dorravo.internal.LegacySupportPatch
import ir.dorravo.internal.LegacySupportPatch_Provider
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.utils.common.ManifestReader
import ir.dorravo.lifecycle.AppLifecycleNotifier
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.messaging.EventCourier
import ir.dorravo.messaging.EventCourier_Provider
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.messaging.EventsPosterTask_FieldsInjector
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.di.ReferrerComponent
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.session.SessionEndDetectorTask
import ir.dorravo.session.SessionEndDetectorTask_FieldsInjector
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.session.SessionIdProvider_Provider
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.SessionProvider_Provider
import ir.dorravo.utils.DeviceIdHelper
import ir.dorravo.utils.DeviceIdHelper_Provider
import ir.dorravo.utils.DeviceInfoProvider
import ir.dorravo.utils.DeviceInfoProvider_Provider
import ir.dorravo.utils.GeoUtils
import ir.dorravo.utils.GeoUtils_Provider
import ir.dorravo.utils.NetworkInfoHelper
import ir.dorravo.utils.NetworkInfoHelper_Provider
import ir.dorravo.utils.SimInfoHelper
import ir.dorravo.utils.SimInfoHelper_Provider
import android.content.Context

/**
 * The constructor is private, so instances come only from Builder.build(), which the nested class
 * is allowed to call.
 */
internal class DIMetrixComponent private constructor() : MetrixComponent {
    /**
     * Because every accessor calls its provider anew, any sharing or caching of the returned
     * objects is decided by the provider and not by this component.
     */
    override fun lifecycleNotifier(): AppLifecycleNotifier = AppLifecycleNotifier_Provider.get()

    override fun metrixMoshi(): MetrixMoshi = MetrixMoshi_Provider.get()

    override fun eventCourier(): EventCourier = EventCourier_Provider.get()

    override fun lifecycle(): Lifecycle = Lifecycle_Provider.get()

    override fun context(): Context = Context_Provider.get()

    override fun appState(): AppState = AppState_Provider.get()

    override fun activityLifecycle(): ActivityLifecycle = ActivityLifecycle_Provider.get()

    override fun sessionProvider(): SessionProvider = SessionProvider_Provider.get()

    override fun sessionIdProvider(): SessionIdProvider = SessionIdProvider_Provider.get()

    override fun advertisingInfoProvider(): AdvertisingInfoProvider =
        AdvertisingInfoProvider_Provider.get()

    override fun referrer(): Referrer = Referrer_Provider.get()

    override fun metrixStorage(): MetrixStorage = MetrixStorage_Provider.get()

    override fun applicationInfoHelper(): ApplicationInfoHelper = ApplicationInfoHelper_Provider.get()

    override fun deviceInfoHelper(): DeviceInfoHelper = DeviceInfoHelper_Provider.get()

    override fun manifestReader(): ManifestReader = ManifestReader_Provider.get()

    override fun geoUtils(): GeoUtils = GeoUtils_Provider.get()

    override fun appManifest(): AppManifest = AppManifest_Provider.get()

    override fun attributionManager(): AttributionManager = AttributionManager_Provider.get()

    override fun referrerLifecycle(): ReferrerLifecycle = ReferrerLifecycle_Provider.get()

    /**
     * Fills the fields of a task that was created elsewhere, instead of building the task here.
     */
    override fun inject(eventsPosterTask: EventsPosterTask) {
        EventsPosterTask_FieldsInjector.injectFields(eventsPosterTask)
    }

    /**
     * Works the same way as the EventsPosterTask overload: the session end detector task is
     * created elsewhere, and only its fields are filled here.
     */
    override fun inject(sessionEndDetectorTask: SessionEndDetectorTask) {
        SessionEndDetectorTask_FieldsInjector.injectFields(sessionEndDetectorTask)
    }

    override fun legacySupport(): LegacySupportPatch = LegacySupportPatch_Provider.get()

    override fun deviceIdHelper(): DeviceIdHelper = DeviceIdHelper_Provider.get()

    /**
     * UserInfoHolder_Provider builds its holder on the first call and returns the same one
     * afterwards, so every caller shares one user id state.
     */
    override fun userIdHolder(): UserInfoHolder = UserInfoHolder_Provider.get()

    override fun networkInfoHelper(): NetworkInfoHelper = NetworkInfoHelper_Provider.get()

    override fun authenticationHelper(): Authentication = Authentication_Provider.get()

    override fun userConfiguration(): UserConfiguration = UserConfiguration_Provider.get()

    override fun deviceInfoProvider(): DeviceInfoProvider = DeviceInfoProvider_Provider.get()

    override fun simInfoHelper(): SimInfoHelper = SimInfoHelper_Provider.get()

    override fun deeplinkLauncher(): DeeplinkLauncher = DeeplinkLauncher_Provider.get()

    override fun globalLifecycle(): MetrixGlobalLifecycle = MetrixGlobalLifecycle_Provider.get()

    override fun serverConfig(): ServerConfig = ServerConfig_Provider.get()

    /**
     * The setters change global state right away. Calling a setter again replaces the earlier
     * value, and that change is also seen by components that were already built.
     */
    class Builder {

        // apply returns this Builder, so the setters can be chained before build().
        fun lifecycleComponent(lifecycleComponent: LifecycleComponent): Builder = apply {
            MetrixComponentDependencies.lifecycleComponent = lifecycleComponent
        }


        fun referrerComponent(referrerComponent: ReferrerComponent): Builder = apply {
            MetrixComponentDependencies.referrerComponent = referrerComponent
        }

        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent): Builder =
            apply {
                MetrixComponentDependencies.metrixInternalComponent = metrixInternalComponent
            }

        // build() does not check whether the setters were called. Each call makes a new component,
        // but all of them forward to the same providers.
        fun build(): MetrixComponent = DIMetrixComponent()
    }

    companion object {
        /**
         * This is the only public way to get a Builder and, through it, a component.
         */
        fun builder(): Builder = Builder()
    }
}
