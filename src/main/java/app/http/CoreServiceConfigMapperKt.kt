/*
 * Maps the app's service configs to the client's config types, converting each UrlConfig.
 */
package app.http

import http.client.ServiceConfig as CoreServiceConfig

fun ServiceConfig.FullServiceConfig.toCoreFullServiceConfig(): CoreServiceConfig.BasicServiceConfig = CoreServiceConfig.BasicServiceConfig(
    authConfig = (authConfig ?: UrlConfig.Empty).toCoreUrlConfig(),
    getLocationConfig = getLocationConfig.toCoreUrlConfig(),
)

fun ServiceConfig.Derivative.toCoreDerivativeServiceConfig(): CoreServiceConfig.DerivativeConfig = CoreServiceConfig.DerivativeConfig(
    getLocationConfig = getLocationConfig.toCoreUrlConfig(),
)
