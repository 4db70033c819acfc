/*
 * Derivative carries only a location endpoint and passes null auth; FullServiceConfig requires
 * both endpoints.
 */
package app.http

sealed class ServiceConfig(val authConfig: UrlConfig?, open val getLocationConfig: UrlConfig) {

    data class Derivative(override val getLocationConfig: UrlConfig) :
        ServiceConfig(null, getLocationConfig)

    class FullServiceConfig(authConfig: UrlConfig, getLocationConfig: UrlConfig) : ServiceConfig(authConfig, getLocationConfig)

}
