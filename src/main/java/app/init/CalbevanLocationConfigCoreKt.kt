/*
 * Maps each variant of the init-time configuration to the matching core ApplicationConfig variant.
 * Normal needs only the application initializer and application info. The network and remote
 * switching variants each have two forms: Default is built from an API key and a full service
 * config, and Custom from a supplied network provider and a derivative service config. Every
 * service variant converts its nested configs with the per-type helpers and receives a
 * LocationDenoiser driven by a system clock.
 */
package app.init

import app.clock2.SystemClockSource
import app.config.ApplicationConfig
import app.config.ApplicationConfig.Normal as NormalConfig
import app.config.ApplicationConfig.CalbevanConfig.CalbevanNetworkConfig as CalbevanNetworkServiceConfig
import app.config.ApplicationConfig.CalbevanConfig.CalbevanRemoteSwitchingConfig
import app.http.toCoreDerivativeServiceConfig
import app.http.toCoreFullServiceConfig
import app.location.denoise.LocationDenoiser
import network.bridge.toCoreNetworkProvider

/**
 * This when is used as an expression with no else branch, so it compiles only while these five
 * cases cover every AppInitConfig subtype. A new subtype therefore needs a branch here. Arguments
 * are positional, and their order differs between core constructors. For example, network Default
 * passes geolocation, denoise, then network config, while network Custom passes denoise, network,
 * then geolocation. Each call builds a fresh LocationDenoiser, so no denoiser is shared between
 * results.
 */
internal fun AppInitConfig.toCoreCalbevanLocationConfig(): ApplicationConfig = when (this) {
    is AppInitConfig.Normal -> NormalConfig(
        applicationInitializer.toCoreApplicationInitializer(),
        applicationInfo.toCoreApplicationInfo()
    )

    is AppInitConfig.ServiceInitConfig.NetworkServiceInitConfig.Default -> CalbevanNetworkServiceConfig.Default(
        apiKey,
        fullServiceConfig.toCoreFullServiceConfig(),
        calbevanGeoLocationDataConfig.toCoreCalbevanGeoLocationDataConfig(),
        calbevanDenoiseMethodConfig.toCoreCalbevanDenoiseMethodConfig(),
        calbevanNetworkConfig.toCoreCalbevanNetworkConfig(),
        LocationDenoiser(SystemClockSource()),
        applicationInitializer.toCoreApplicationInitializer(),
        applicationInfo.toCoreApplicationInfo()
    )

    is AppInitConfig.ServiceInitConfig.NetworkServiceInitConfig.Custom -> CalbevanNetworkServiceConfig.Custom(
        networkProvider.toCoreNetworkProvider(),
        derivativeServiceConfig.toCoreDerivativeServiceConfig(),
        calbevanDenoiseMethodConfig.toCoreCalbevanDenoiseMethodConfig(),
        calbevanNetworkConfig.toCoreCalbevanNetworkConfig(),
        calbevanGeoLocationDataConfig.toCoreCalbevanGeoLocationDataConfig(),
        LocationDenoiser(SystemClockSource()),
        applicationInitializer.toCoreApplicationInitializer(),
        applicationInfo.toCoreApplicationInfo()
    )

    is AppInitConfig.ServiceInitConfig.SwitchingInitConfig.Default -> CalbevanRemoteSwitchingConfig.Default(
        apiKey,
        fullServiceConfig.toCoreFullServiceConfig(),
        calbevanNetworkConfig.toCoreCalbevanNetworkConfig(),
        calbevanDenoiseMethodConfig.toCoreCalbevanDenoiseMethodConfig(),
        calbevanGeoLocationDataConfig.toCoreCalbevanGeoLocationDataConfig(),
        calbevanRemoteSwitchingModeConfig.toCoreCalbevanRemoteSwitchingModeConfig(),
        LocationDenoiser(SystemClockSource()),
        applicationInitializer.toCoreApplicationInitializer(),
        applicationInfo.toCoreApplicationInfo()
    )

    is AppInitConfig.ServiceInitConfig.SwitchingInitConfig.Custom -> CalbevanRemoteSwitchingConfig.Custom(
        networkProvider.toCoreNetworkProvider(),
        derivativeServiceConfig.toCoreDerivativeServiceConfig(),
        calbevanNetworkConfig.toCoreCalbevanNetworkConfig(),
        calbevanDenoiseMethodConfig.toCoreCalbevanDenoiseMethodConfig(),
        calbevanGeoLocationDataConfig.toCoreCalbevanGeoLocationDataConfig(),
        calbevanRemoteSwitchingModeConfig.toCoreCalbevanRemoteSwitchingModeConfig(),
        LocationDenoiser(SystemClockSource()),
        applicationInitializer.toCoreApplicationInitializer(),
        applicationInfo.toCoreApplicationInfo()
    )
}
