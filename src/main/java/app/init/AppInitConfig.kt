/*
 * Describes, as a closed set of immutable value types, the ways the app can be started: a plain
 * start that carries only the application initializer and info, and service starts that also
 * configure location services. Because every branch is sealed, a when over AppInitConfig can cover
 * each leaf without an else branch, and adding a leaf makes every such when fail to compile until
 * it handles it. Service leaves come in pairs: Default builds from an API key and a
 * FullServiceConfig, while Custom takes a LocationApi2 with a Derivative config.
 * ApplicationInitializer is an import alias of ApplicationHolder.
 */
package app.init

import app.http.ServiceConfig
import network.bridge.LocationApi2
import app.init.ApplicationHolder as ApplicationInitializer

sealed class AppInitConfig {

    /**
     * The only leaf outside ServiceInitConfig; it has no network, denoise or geolocation settings,
     * so code that handles it cannot read them.
     */
    internal data class Normal(
        val applicationInitializer: ApplicationInitializer,
        val applicationInfo: ApplicationInfo2 = ApplicationInfo2.default
    ) : AppInitConfig()

    /**
     * Every leaf below carries the three Calbevan configs, and each one falls back to its
     * companion default when omitted.
     */
    internal sealed class ServiceInitConfig : AppInitConfig() {

        internal sealed class NetworkServiceInitConfig : ServiceInitConfig() {

            /**
             * apiKey is a plain String with no check here, so an empty key is accepted at
             * construction.
             */
            data class Default(
                val apiKey: String,
                val fullServiceConfig: ServiceConfig.FullServiceConfig,
                val calbevanNetworkConfig: CalbevanNetworkConfig = CalbevanNetworkConfig.default,
                val calbevanDenoiseMethodConfig: CalbevanDenoiseMethodConfig = CalbevanDenoiseMethodConfig.default,
                val calbevanGeoLocationDataConfig: CalbevanGeoLocationDataConfig = CalbevanGeoLocationDataConfig.default,
                val applicationInitializer: ApplicationInitializer,
                val applicationInfo: ApplicationInfo2 = ApplicationInfo2.default
            ) : NetworkServiceInitConfig()

            /**
             * Takes a ready LocationApi2 instead of an apiKey and pairs it with
             * ServiceConfig.Derivative rather than FullServiceConfig.
             */
            data class Custom(
                val networkProvider: LocationApi2,
                val derivativeServiceConfig: ServiceConfig.Derivative,
                val calbevanNetworkConfig: CalbevanNetworkConfig = CalbevanNetworkConfig.default,
                val calbevanDenoiseMethodConfig: CalbevanDenoiseMethodConfig = CalbevanDenoiseMethodConfig.default,
                val calbevanGeoLocationDataConfig: CalbevanGeoLocationDataConfig = CalbevanGeoLocationDataConfig.default,
                val applicationInitializer: ApplicationInitializer,
                val applicationInfo: ApplicationInfo2 = ApplicationInfo2.default
            ) : NetworkServiceInitConfig()
        }

        /**
         * Each leaf mirrors its NetworkServiceInitConfig counterpart and adds only
         * calbevanRemoteSwitchingModeConfig.
         */
        internal sealed class SwitchingInitConfig : ServiceInitConfig() {

            /**
             * applicationInitializer has no default yet follows defaulted parameters, so a caller
             * that skips any Calbevan config must pass it as a named argument.
             */
            data class Default(
                val apiKey: String,
                val fullServiceConfig: ServiceConfig.FullServiceConfig,
                val calbevanNetworkConfig: CalbevanNetworkConfig = CalbevanNetworkConfig.default,
                val calbevanDenoiseMethodConfig: CalbevanDenoiseMethodConfig = CalbevanDenoiseMethodConfig.default,
                val calbevanGeoLocationDataConfig: CalbevanGeoLocationDataConfig = CalbevanGeoLocationDataConfig.default,
                val calbevanRemoteSwitchingModeConfig: RemoteSwitchingModeConfig = RemoteSwitchingModeConfig.default,
                val applicationInitializer: ApplicationInitializer,
                val applicationInfo: ApplicationInfo2 = ApplicationInfo2.default
            ) : SwitchingInitConfig()

            /**
             * Being data classes, these leaves compare by all fields, so two configs that differ
             * only in calbevanRemoteSwitchingModeConfig are unequal.
             */
            data class Custom(
                val networkProvider: LocationApi2,
                val derivativeServiceConfig: ServiceConfig.Derivative,
                val calbevanNetworkConfig: CalbevanNetworkConfig = CalbevanNetworkConfig.default,
                val calbevanDenoiseMethodConfig: CalbevanDenoiseMethodConfig = CalbevanDenoiseMethodConfig.default,
                val calbevanGeoLocationDataConfig: CalbevanGeoLocationDataConfig = CalbevanGeoLocationDataConfig.default,
                val calbevanRemoteSwitchingModeConfig: RemoteSwitchingModeConfig = RemoteSwitchingModeConfig.default,
                val applicationInitializer: ApplicationInitializer,
                val applicationInfo: ApplicationInfo2 = ApplicationInfo2.default
            ) : SwitchingInitConfig()
        }
    }
}
