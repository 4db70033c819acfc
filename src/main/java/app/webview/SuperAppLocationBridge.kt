/*
 * answers a page's location request with a JSON string. It first checks the webview's current url
 * against the host whitelist, then the permission and GPS state, then reads the latest location.
 * Every outcome is encoded with the same Gson instance, and errors carry one companion code in a
 * single error field.
 */
package app.webview

import android.net.Uri
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.WebViewWhitelist

/**
 * exposes user location through JS bridge
 */
class SuperAppLocationBridge(
    private val currentUrl: () -> String?,
    private val getAllowedHosts: GetWebViewWhitelistUseCase,
    private val isUrlWhitelisted: IsUrlWhitelistedUseCase,
    private val userLocationDataStore: LocationProvider2,
    private val gson: Gson = Gson()
) {
    /**
     * runBlocking holds the calling bridge thread until the body finishes, because a
     * JavascriptInterface method must return its value synchronously.
     */
    @JavascriptInterface
    fun getLocation(): String = runBlocking(Dispatchers.IO) {
        val url = currentUrl()?.let { Uri.parse(it) }
        val whitelist = WebViewWhitelist(getAllowedHosts.execute().hosts)
        val isWhitelisted = url != null && isUrlWhitelisted.execute(
            url = url,
            whitelist = whitelist
        )

        // the checks run in order, so a url that fails the whitelist gets ACCESS_DENIED without
        // any permission or GPS lookup.
        when {
            !isWhitelisted -> toErrorJson(ACCESS_DENIED)
            !userLocationDataStore.hasLocationPermission() -> toErrorJson(LOCATION_PERMISSION_DENIED)
            !userLocationDataStore.isGpsEnabled() -> toErrorJson(GPS_DISABLED)
            else -> {
                // this takes the flow's current value without waiting, so if no location has been
                // emitted yet the reply is LOCATION_UNAVAILABLE.
                val location = userLocationDataStore.getCurrentLocationFlow().value
                location?.let {
                    gson.toJson(
                        LocationResponse(
                            lat = it.latitude,
                            lng = it.longitude,
                            accuracy = it.accuracy.toDouble(),
                            timestamp = it.time
                        )
                    )
                } ?: toErrorJson(LOCATION_UNAVAILABLE)
            }
        }
    }

    fun toErrorJson(error: String): String {
        return gson.toJson(LocationErrorResponse(error))
    }

    data class LocationResponse(
        val lat: Double,
        val lng: Double,
        val accuracy: Double,
        val timestamp: Long,
    )

    data class LocationErrorResponse(
        val error: String
    )

    companion object {
        const val ACCESS_DENIED = "ACCESS_DENIED"
        const val LOCATION_PERMISSION_DENIED = "LOCATION_PERMISSION_DENIED"
        const val GPS_DISABLED = "GPS_DISABLED"
        const val LOCATION_UNAVAILABLE = "LOCATION_UNAVAILABLE"
    }
}
