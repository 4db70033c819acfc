package app.http

import core.http.CoreServiceConfig

/**
 * authConfig is never null for FullServiceConfig; the Empty fallback exists only because the base
 * property is nullable.
 */
fun ServiceConfig.FullServiceConfig.toCoreFullServiceConfig(): CoreServiceConfig.BasicServiceConfig = CoreServiceConfig.BasicServiceConfig(
    authConfig = (authConfig ?: UrlConfig.Empty).toCoreUrlConfig(),
    locationConfig = getLocationConfig.toCoreUrlConfig(),
)

fun ServiceConfig.Derivative.toCoreDerivativeServiceConfig(): CoreServiceConfig.DerivativeConfig = CoreServiceConfig.DerivativeConfig(
    locationConfig = getLocationConfig.toCoreUrlConfig(),
)
