package app.error

/**
 * Server addresses the app falls back to while the "CONFIGURABLE_SECURE_SERVER_ADDRESS" setting
 * (SharedPreferences file "default") holds nothing. The stored setting always wins; these
 * defaults point at the replacement backend that this build is run against. An address ends with
 * "/api/": paths are joined to it without a separator, and the socket endpoint drops "/api".
 */
object ServerUrls {
    const val productionServerUrl: String = "http://127.0.0.1:8080/api/"

    const val defaultServerUrl: String = productionServerUrl

    /**
     * This build knows no Groot server, so it is never the selected one.
     */
    const val isGrootServerSelected: Boolean = false

    /**
     * The sign-in (SSO) server is served by the same backend as the API.
     */
    fun ssoProductionBaseUrl(): String = productionServerUrl

    fun ssoGrootBaseUrl(): String = productionServerUrl

    fun ssoDevelopmentBaseUrl(): String = defaultServerUrl
}
