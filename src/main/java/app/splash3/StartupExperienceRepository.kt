/*
 * Persists five remote startup flags in PersistentStorage through property delegates, and combines
 * each flag with a matching feature toggle into a StartupExperience. saveRemoteConfig writes the
 * flags as config arrives. getStartupExperience returns a value computed once per instance, so
 * flags saved after the first call reach the result only in a new instance. Each read of a flag
 * goes to storage, and each delegate stores its flag under its own constant key.
 */
package app.splash3

import app.service.StartupExperienceRepository
import storage.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggleExecutor
import taxi.tap30.passenger.domain.entity.StartupExperience
import taxi.tap30.passenger.domain.entity.StartupExperienceConfig

/**
 * persistentStorage is only a constructor parameter; the five delegates created in the property
 * initializers below capture it.
 */
class StartupExperienceRepositoryImpl(
    persistentStorage: PersistentStorage,
    private val getFeatureToggleUseCase: FeatureToggleExecutor
) : StartupExperienceRepository {

    /**
     * Reading or writing each of these properties goes straight to PersistentStorage, with false
     * handed to storage as the default.
     */
    private var remoteNoSplash: Boolean by RemoteNoSplashPref(persistentStorage, REMOTE_NO_SPLASH_KEY, false)
    private var remoteLazyStartup: Boolean by RemoteLazyStartupPref(persistentStorage, REMOTE_LAZY_STARTUP_KEY, false)
    private var remoteTilesFirst: Boolean by RemoteTilesFirstPref(persistentStorage, REMOTE_TILES_FIRST_KEY, false)
    private var remoteNetworkResilience: Boolean by RemoteNetworkResiliencePref(persistentStorage, REMOTE_NETWORK_RESILIENCE_KEY, false)
    private var remoteSplashAnimation: Boolean by RemoteSplashAnimationPref(persistentStorage, REMOTE_SPLASH_ANIMATION_KEY, false)

    /**
     * Computed once on first access: each flag is on only when both its
     * feature toggle and its stored remote value are on.
     */
    private val cachedStartupExperience by lazy {
        // dnsGate is fed by the network-resilience remote flag, while the other fields match their
        // names. Each && short-circuits, so a disabled toggle skips the storage read.
        StartupExperience(
            noSplash = isToggleEnabled(FeatureToggle.StartupNoSplash) &&
                    remoteNoSplash,
            lazyStartup = isToggleEnabled(FeatureToggle.StartupLazyStartup) &&
                    remoteLazyStartup,
            tilesFirst = isToggleEnabled(FeatureToggle.StartupTilesFirst) &&
                    remoteTilesFirst,
            dnsGate = isToggleEnabled(FeatureToggle.StartupDnsGate) &&
                    remoteNetworkResilience,
            splashAnimation = isToggleEnabled(FeatureToggle.StartupSplashAnimation) &&
                    remoteSplashAnimation
        )
    }

    override fun getStartupExperience(): StartupExperience = cachedStartupExperience

    /**
     * Runs the feature-toggle executor for one toggle and takes the value of its result.
     */
    private fun isToggleEnabled(toggle: FeatureToggle): Boolean {
        return getFeatureToggleUseCase.execute(toggle).value
    }

    /**
     * Compares each stored flag with the incoming config and writes only those that differ, so an
     * unchanged config causes five reads and no writes. An experience that was already computed is
     * left as it is.
     */
    override fun saveRemoteConfig(config: StartupExperienceConfig) {
        if (remoteNoSplash != config.noSplash) {
            remoteNoSplash = config.noSplash
        }

        if (remoteLazyStartup != config.lazyStartup) {
            remoteLazyStartup = config.lazyStartup
        }

        if (remoteTilesFirst != config.tilesFirst) {
            remoteTilesFirst = config.tilesFirst
        }

        if (remoteNetworkResilience != config.networkResilience) {
            remoteNetworkResilience = config.networkResilience
        }

        if (remoteSplashAnimation != config.splashAnimation) {
            remoteSplashAnimation = config.splashAnimation
        }
    }

    /**
     * Delegate for one Boolean in PersistentStorage; it and the four classes below differ only in
     * name. Boolean::class.javaObjectType is the boxed java.lang.Boolean, which getData and
     * setData receive as the value type, and the result of getData is cast back to Boolean.
     */
    class RemoteSplashAnimationPref(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val default: Boolean
    ) : ReadWriteProperty<Any?, Boolean> {

        /**
         * Reads the stored flag on every access, passing default along to getData.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return persistentStorage.getData(key, Boolean::class.javaObjectType, default) as Boolean
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Boolean
        ) {
            persistentStorage.setData(key, Boolean::class.javaObjectType, value)
        }
    }

    /**
     * Backs the network-resilience flag, which the cached experience exposes as dnsGate.
     */
    class RemoteNetworkResiliencePref(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val default: Boolean
    ) : ReadWriteProperty<Any?, Boolean> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return persistentStorage.getData(key, Boolean::class.javaObjectType, default) as Boolean
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Boolean
        ) {
            persistentStorage.setData(key, Boolean::class.javaObjectType, value)
        }
    }

    /**
     * Backs the tiles-first flag under the key given at construction.
     */
    class RemoteTilesFirstPref(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val default: Boolean
    ) : ReadWriteProperty<Any?, Boolean> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return persistentStorage.getData(key, Boolean::class.javaObjectType, default) as Boolean
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Boolean
        ) {
            persistentStorage.setData(key, Boolean::class.javaObjectType, value)
        }
    }

    /**
     * Backs the lazy-startup flag; like the others, setValue writes unconditionally and leaves
     * change detection to saveRemoteConfig.
     */
    class RemoteLazyStartupPref(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val default: Boolean
    ) : ReadWriteProperty<Any?, Boolean> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return persistentStorage.getData(key, Boolean::class.javaObjectType, default) as Boolean
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Boolean
        ) {
            persistentStorage.setData(key, Boolean::class.javaObjectType, value)
        }
    }


    /**
     * Backs the no-splash flag, which is combined with the StartupNoSplash toggle into noSplash.
     */
    class RemoteNoSplashPref(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val default: Boolean
    ) : ReadWriteProperty<Any?, Boolean> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return persistentStorage.getData(key, Boolean::class.javaObjectType, default) as Boolean
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Boolean
        ) {
            persistentStorage.setData(key, Boolean::class.javaObjectType, value)
        }

    }

    /**
     * Storage keys for the remote flags; if a key is changed, values saved under the old key are
     * no longer read.
     */
    private companion object {
        const val REMOTE_NO_SPLASH_KEY = "startup_experience_remote_no_splash"
        const val REMOTE_LAZY_STARTUP_KEY = "startup_experience_remote_lazy_startup"
        const val REMOTE_TILES_FIRST_KEY = "startup_experience_remote_tiles_first"
        const val REMOTE_NETWORK_RESILIENCE_KEY = "startup_experience_remote_network_resilience"
        const val REMOTE_SPLASH_ANIMATION_KEY = "startup_experience_remote_splash_animation"
    }

}
