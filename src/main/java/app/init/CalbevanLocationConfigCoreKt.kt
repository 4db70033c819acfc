package app.init

import app.clock2.SystemClockSource
import app.config.ApplicationConfig
import app.config.ApplicationConfig.NormalConfig
import app.config.ApplicationConfig.ServiceConfig.CalbevanNetworkServiceConfig
import app.config.ApplicationConfig.ServiceConfig.CalbevanRemoteSwitchingConfig
import app.http.toCoreDerivativeServiceConfig
import app.http.toCoreFullServiceConfig
import app.location.denoise.LocationDenoiser
import network.bridge.toCoreNetworkProvider

/**
 * An expression with no else branch, so a new AppInitConfig subtype fails compilation until mapped
 * here. Normal config carries only initializer and info. Default variants pass apiKey with a full
 * service config; Custom variants pass a network provider with a derivative service config. Remote
 * switching adds the switching mode config. Each service branch constructs its own
 * LocationDenoiser over SystemClockSource, so separate conversions share no denoiser. Argument
 * order differs per target constructor; the types differ, so a mix-up fails compilation.
 */
internal fun AppInitConfig.toCoreCalbevanLocationConfig(): ApplicationConfig = when (this) {
    is AppInitConfig.NormalInitConfig -> NormalConfig(
        applicationInitializer.toCoreApplicationInitializer(),
        applicationInfo.toCoreApplicationInfo()
    )

    is AppInitConfig.ServiceInitConfig.NetworkServiceInitConfig.DefaultNetworkServiceConfig -> CalbevanNetworkServiceConfig.DefaultApiKeyConfig(
        apiKey,
        fullServiceConfig.toCoreFullServiceConfig(),
        calbevanGeoLocationDataConfig.toCoreCalbevanGeoLocationDataConfig(),
        calbevanDenoiseMethodConfig.toCoreCalbevanDenoiseMethodConfig(),
        calbevanNetworkConfig.toCoreCalbevanNetworkConfig(),
        LocationDenoiser(SystemClockSource()),
        applicationInitializer.toCoreApplicationInitializer(),
        applicationInfo.toCoreApplicationInfo()
    )

    is AppInitConfig.ServiceInitConfig.NetworkServiceInitConfig.CustomNetworkServiceConfig -> CalbevanNetworkServiceConfig.CustomNetworkConfig(
        networkProvider.toCoreNetworkProvider(),
        derivativeServiceConfig.toCoreDerivativeServiceConfig(),
        calbevanDenoiseMethodConfig.toCoreCalbevanDenoiseMethodConfig(),
        calbevanNetworkConfig.toCoreCalbevanNetworkConfig(),
        calbevanGeoLocationDataConfig.toCoreCalbevanGeoLocationDataConfig(),
        LocationDenoiser(SystemClockSource()),
        applicationInitializer.toCoreApplicationInitializer(),
        applicationInfo.toCoreApplicationInfo()
    )

    is AppInitConfig.ServiceInitConfig.RemoteSwitchingServiceConfig.DefaultRemoteSwitchingServiceConfig -> CalbevanRemoteSwitchingConfig.DefaultRemoteSwitchingConfig(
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

    is AppInitConfig.ServiceInitConfig.RemoteSwitchingServiceConfig.CustomRemoteSwitchingServiceConfig -> CalbevanRemoteSwitchingConfig.CustomRemoteSwitchingConfig(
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
