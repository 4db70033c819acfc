/*
 * Models the app's configuration as a closed tree of immutable values: the root holds the platform
 * component factory and app info, CalbevanConfig adds the service, denoise, geolocation and
 * ride-combining settings, and its two branches add a network config and, for remote switching, a
 * mode config. Callers pick one of five data-class leaves. Each leaf takes its own values and
 * passes them up the constructor chain, so the inherited properties and the leaf's overrides refer
 * to the same objects. The Default leaves take a BasicServiceConfig plus an API key, and the
 * Custom leaves take a DerivativeConfig plus an ApiProvider; in both, the chosen config becomes
 * serviceConfig. Because the tree is sealed, a when over ApplicationConfig that names all five
 * leaves needs no else branch.
 */
package app.config

import app.location.denoise2.NoOpLocalDenoiseUseCase
import app.location.denoise2.RideCombiner
import app.network.ApiProvider
import http.client.ServiceConfig
import app.config.CalbevanDenoiseMethodConfig as DenoiseMethodsConfig
import app.config.CalbevanGeoLocationDataConfig as GeoLocationConfig
import app.config.CalbevanNetworkConfig as NetworkConfig

/**
 * Root of all app configurations. Normal carries only the initializer and app info. CalbevanConfig
 * subclasses add the service, denoise, geolocation and local-denoise settings.
 */
sealed class ApplicationConfig(
    open val applicationInitializer: PlatformComponentFactory,
    open val applicationInfo: ApplicationInfo
) {

    /**
     * Sits between the root and the two service-backed branches and only relays values upward. Its
     * constructor order (service, denoise, geolocation, ride combiner, initializer, info) is the
     * order both branches must match, because they call it by position.
     */
    sealed class CalbevanConfig(
        open val serviceConfig: ServiceConfig,
        open val calbevanDenoiseMethodConfig: DenoiseMethodsConfig,
        open val calbevanGeoLocationDataConfig: GeoLocationConfig,
        open val getLocalDenoisedLocationUseCase: RideCombiner,
        override val applicationInitializer: PlatformComponentFactory,
        override val applicationInfo: ApplicationInfo
    ) : ApplicationConfig(applicationInitializer, applicationInfo) {

        /**
         * Adds calbevanNetworkConfig between the geolocation and ride-combiner parameters. That
         * value is held here and not passed on to CalbevanConfig, so it can be reached only
         * through this branch or its leaves. Unlike the remote-switching branch, neither leaf here
         * gives the ride combiner a default, so callers must always pass one.
         */
        sealed class CalbevanNetworkConfig(
            override val serviceConfig: ServiceConfig,
            override val calbevanDenoiseMethodConfig: DenoiseMethodsConfig,
            override val calbevanGeoLocationDataConfig: GeoLocationConfig,
            open val calbevanNetworkConfig: NetworkConfig,
            override val getLocalDenoisedLocationUseCase: RideCombiner,
            override val applicationInitializer: PlatformComponentFactory,
            override val applicationInfo: ApplicationInfo
        ) : CalbevanConfig(
            serviceConfig,
            calbevanDenoiseMethodConfig,
            calbevanGeoLocationDataConfig,
            getLocalDenoisedLocationUseCase,
            applicationInitializer,
            applicationInfo
        ) {
            /**
             * Built from an API key and a BasicServiceConfig. The service config is passed up as
             * serviceConfig, while apiKey is kept only in this class and belongs to no parent
             * type. As a data class, its equals, hashCode and copy cover every constructor value,
             * including apiKey, so copy(fullServiceConfig = x) also yields serviceConfig == x.
             * Only getLocalDenoisedLocationUseCase and applicationInitializer lack defaults, so a
             * minimal call is Default(key, basic, getLocalDenoisedLocationUseCase = c,
             * applicationInitializer = f).
             */
            data class Default(
                val apiKey: String,
                val fullServiceConfig: ServiceConfig.BasicServiceConfig,
                override val calbevanGeoLocationDataConfig: GeoLocationConfig = GeoLocationConfig.default,
                override val calbevanDenoiseMethodConfig: DenoiseMethodsConfig = DenoiseMethodsConfig.default,
                override val calbevanNetworkConfig: NetworkConfig = NetworkConfig.default,
                override val getLocalDenoisedLocationUseCase: RideCombiner,
                override val applicationInitializer: PlatformComponentFactory,
                override val applicationInfo: ApplicationInfo = ApplicationInfo.default
            ) : CalbevanNetworkConfig(
                fullServiceConfig,
                calbevanDenoiseMethodConfig,
                calbevanGeoLocationDataConfig,
                calbevanNetworkConfig,
                getLocalDenoisedLocationUseCase,
                applicationInitializer,
                applicationInfo
            )

            /**
             * Replaces the key and basic config with an ApiProvider and a DerivativeConfig. The
             * DerivativeConfig becomes serviceConfig, while networkProvider, like apiKey in
             * Default, stays on this leaf and is not passed up. Its defaulted parameters run
             * denoise, network, geolocation, an order that differs from Default's geolocation,
             * denoise, network. A positional call therefore cannot be moved between the two leaves
             * unchanged.
             */
            data class Custom(
                val networkProvider: ApiProvider,
                val derivativeServiceConfig: ServiceConfig.DerivativeConfig,
                override val calbevanDenoiseMethodConfig: DenoiseMethodsConfig = DenoiseMethodsConfig.default,
                override val calbevanNetworkConfig: NetworkConfig = NetworkConfig.default,
                override val calbevanGeoLocationDataConfig: GeoLocationConfig = GeoLocationConfig.default,
                override val getLocalDenoisedLocationUseCase: RideCombiner,
                override val applicationInitializer: PlatformComponentFactory,
                override val applicationInfo: ApplicationInfo = ApplicationInfo.default
            ) : CalbevanNetworkConfig(
                derivativeServiceConfig,
                calbevanDenoiseMethodConfig,
                calbevanGeoLocationDataConfig,
                calbevanNetworkConfig,
                getLocalDenoisedLocationUseCase,
                applicationInitializer,
                applicationInfo
            )
        }

        /**
         * Adds a remote switching mode. Its constructor order (service, network, denoise,
         * geolocation, mode) differs from CalbevanNetworkConfig's, so forward arguments by position
         * with care.
         */
        sealed class CalbevanRemoteSwitchingConfig(
            override val serviceConfig: ServiceConfig,
            open val calbevanNetworkConfig: NetworkConfig,
            override val calbevanDenoiseMethodConfig: DenoiseMethodsConfig,
            override val calbevanGeoLocationDataConfig: GeoLocationConfig,
            open val calbevanRemoteSwitchingModeConfig: CalbevanRemoteSwitchingModeConfig,
            override val getLocalDenoisedLocationUseCase: RideCombiner,
            override val applicationInitializer: PlatformComponentFactory,
            override val applicationInfo: ApplicationInfo
        ) : CalbevanConfig(
            serviceConfig,
            calbevanDenoiseMethodConfig,
            calbevanGeoLocationDataConfig,
            getLocalDenoisedLocationUseCase,
            applicationInitializer,
            applicationInfo
        ) {
            /**
             * Takes the same inputs as the network-branch Default, plus a remote switching mode
             * that defaults to CalbevanRemoteSwitchingModeConfig.default. Here the ride combiner
             * defaults to a new NoOpLocalDenoiseUseCase on each construction. Apart from apiKey
             * and fullServiceConfig, applicationInitializer is the only parameter callers must
             * supply.
             */
            data class Default(
                val apiKey: String,
                val fullServiceConfig: ServiceConfig.BasicServiceConfig,
                override val calbevanNetworkConfig: NetworkConfig = NetworkConfig.default,
                override val calbevanDenoiseMethodConfig: DenoiseMethodsConfig = DenoiseMethodsConfig.default,
                override val calbevanGeoLocationDataConfig: GeoLocationConfig = GeoLocationConfig.default,
                override val calbevanRemoteSwitchingModeConfig: CalbevanRemoteSwitchingModeConfig = CalbevanRemoteSwitchingModeConfig.default,
                override val getLocalDenoisedLocationUseCase: RideCombiner = NoOpLocalDenoiseUseCase(),
                override val applicationInitializer: PlatformComponentFactory,
                override val applicationInfo: ApplicationInfo = ApplicationInfo.default
            ) : CalbevanRemoteSwitchingConfig(
                fullServiceConfig,
                calbevanNetworkConfig,
                calbevanDenoiseMethodConfig,
                calbevanGeoLocationDataConfig,
                calbevanRemoteSwitchingModeConfig,
                getLocalDenoisedLocationUseCase,
                applicationInitializer,
                applicationInfo
            )

            /**
             * Mirrors the network-branch Custom leaf, adding the mode config and the
             * NoOpLocalDenoiseUseCase default. After the first two parameters its order matches
             * this branch's Default exactly, which the two network-branch leaves do not do.
             */
            data class Custom(
                val networkProvider: ApiProvider,
                val derivativeServiceConfig: ServiceConfig.DerivativeConfig,
                override val calbevanNetworkConfig: NetworkConfig = NetworkConfig.default,
                override val calbevanDenoiseMethodConfig: DenoiseMethodsConfig = DenoiseMethodsConfig.default,
                override val calbevanGeoLocationDataConfig: GeoLocationConfig = GeoLocationConfig.default,
                override val calbevanRemoteSwitchingModeConfig: CalbevanRemoteSwitchingModeConfig = CalbevanRemoteSwitchingModeConfig.default,
                override val getLocalDenoisedLocationUseCase: RideCombiner = NoOpLocalDenoiseUseCase(),
                override val applicationInitializer: PlatformComponentFactory,
                override val applicationInfo: ApplicationInfo = ApplicationInfo.default
            ) : CalbevanRemoteSwitchingConfig(
                derivativeServiceConfig,
                calbevanNetworkConfig,
                calbevanDenoiseMethodConfig,
                calbevanGeoLocationDataConfig,
                calbevanRemoteSwitchingModeConfig,
                getLocalDenoisedLocationUseCase,
                applicationInitializer,
                applicationInfo
            )
        }
    }

    /**
     * Configuration without any Calbevan service settings.
     */
    data class Normal(
        override val applicationInitializer: PlatformComponentFactory,
        override val applicationInfo: ApplicationInfo = ApplicationInfo.default
    ) : ApplicationConfig(applicationInitializer, applicationInfo)
}
