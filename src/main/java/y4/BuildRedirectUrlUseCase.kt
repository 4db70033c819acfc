/*
 * Builds the crowdsourcing web destination for a place-edit request from the current out-ride
 * config. The configured redirect URL is parsed and checked, a path chosen by request type is
 * appended, query parameters are added, and the result is paired with the configured cookie URL.
 * Callers get null success when no out-ride config exists, and failure when validation or parsing
 * throws.
 */
package y4

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import config.OutRideConfig
import app.config2.GetAppConfigFlowUseCase
import poi.CrowdsourcingWebDestination
import poi.PlaceEditAction

open class BuildRedirectUrlUseCase(
    private val getAppConfigFlowUseCase: GetAppConfigFlowUseCase,
) {
    /**
     * runCatching turns the require failure from requireHttpsBase, or any parsing exception, into
     * Result.failure instead of throwing to the caller.
     */
    open fun execute(request: PlaceEditAction): Result<CrowdsourcingWebDestination?> = runCatching {
        val outRideConfig = loadOutRideConfig()
        outRideConfig?.let { config ->
            val baseUrl = requireHttpsBase(config.redirectUrl)
            val path = pathFor(request)
            val fullUrl = buildUrl(baseUrl, path, request)
            CrowdsourcingWebDestination(
                url = fullUrl,
                cookieUrl = config.cookieUrl,
            )
        }
    }

    /**
     * Reads the config's current value once, so a config not yet loaded yields null rather than
     * waiting.
     */
    private fun loadOutRideConfig(): OutRideConfig? = getAppConfigFlowUseCase.execute().value?.crowdsourcing?.outRideConfig

    private fun pathFor(request: PlaceEditAction): String = when (request) {
        is PlaceEditAction.AddPlace -> "/map/add-place"
        is PlaceEditAction.EditPlace -> "/map/edit-place"
        is PlaceEditAction.ReportEditRoad -> "/map/edit-road"
    }

    private fun buildUrl(baseUrl: URLBuilder, path: String, request: PlaceEditAction): String {
        // Trailing slashes are trimmed before joining, so a base path /app/ plus /map/add-place
        // becomes /app/map/add-place, not /app//map/add-place.
        baseUrl.encodedPath = baseUrl.encodedPath.trimEnd('/') + path
        val builder = baseUrl.parameters
        builder.append("source", "EXAMPLEAPP")
        // Add and road-report requests carry coordinates, road reports add a fixed zoom, and edit
        // requests carry only the poi uid.
        when (request) {
            is PlaceEditAction.AddPlace -> {
                builder.append("lat", request.location.latitude.toString())
                builder.append("long", request.location.longitude.toString())
            }

            is PlaceEditAction.EditPlace -> builder.append("poiUid", request.poiUid)
            is PlaceEditAction.ReportEditRoad -> {
                builder.append("lat", request.location.latitude.toString())
                builder.append("long", request.location.longitude.toString())
                builder.append("zoom", ROAD_ZOOM_LEVEL.toString())
            }
        }
        return baseUrl.buildString()
    }

    // Only plain HTTPS URLs with a host and no embedded credentials are accepted.
    private fun requireHttpsBase(raw: String): URLBuilder {
        val url = URLBuilder().takeFrom(raw)
        val isSecure = raw.startsWith(HTTPS, ignoreCase = true) &&
                url.protocol.name == "https" &&
                url.host.isNotBlank() &&
                url.user == null &&
                url.password == null
        require(isSecure) { HTTPS_ONLY_ERROR }
        return url
    }

    companion object {
        private const val HTTPS = "https://"
        private const val HTTPS_ONLY_ERROR = "Crowdsourcing requires an HTTPS URL without credentials"
        private const val ROAD_ZOOM_LEVEL = 16
    }
}
