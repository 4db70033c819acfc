/*
 * Groups the URL settings a service needs. A basic config has both an auth endpoint and a location
 * endpoint, while a derivative config has only the location endpoint and a null authConfig. Empty
 * and Mock are both basic configs.
 */
package http.client

sealed class ServiceConfig(
    val authConfig: UrlConfig?,
    open val getLocationConfig: UrlConfig,
) {
    companion object {
        internal val Empty = BasicServiceConfig(UrlConfig.Empty, UrlConfig.Empty)
        val Mock = BasicServiceConfig(UrlConfig.Mock, UrlConfig.Mock)
    }

    class BasicServiceConfig(authConfig: UrlConfig, getLocationConfig: UrlConfig) :
        ServiceConfig(authConfig, getLocationConfig)

    data class DerivativeConfig(override val getLocationConfig: UrlConfig) :
        ServiceConfig(null, getLocationConfig) {
        override fun toString(): String = "Derivative(getLocationConfig=$getLocationConfig)"
    }
}
