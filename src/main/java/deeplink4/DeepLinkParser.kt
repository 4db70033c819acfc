/*
 * Turns an incoming deep link into a MapAction by picking a parser from its scheme: app links go
 * through parseUrl, which reads the host and uses parseQuery and parseLatLng, while geo and
 * navigation links go through parseGeoUri. Any unknown or malformed link becomes MapAction.Unknown
 * with the original URI.
 */
package deeplink4

import app.flags.LatLng as LatLng2
import map.state.MapAction
import map.state.CalbevanDeepLink
import math2.LatLngExtractor

class DeepLinkParser {
    fun parse(deepLink: CalbevanDeepLink): MapAction {
        return when (deepLink.scheme) {
            "bellaza" -> parseUrl(deepLink.uri)
            "geo", "google.navigation" -> parseGeoUri(deepLink.uri)
            else -> MapAction.Unknown(deepLink.uri)
        }
    }

    fun parseUrl(url: String): MapAction {
        val urlPart = url.substringAfter("://")
        val host = urlPart.substringBefore('?')
        val params = parseQuery(url)
        when (host) {
            "map" ->
                return MapAction.OpenMap
            "search" -> {
                val q = params["q"]
                // An absent or empty q falls through to Unknown.
                if (!q.isNullOrEmpty()) {
                    return MapAction.Search(q)
                }
            }

            "route" -> {
                val destString = params["dest"]
                val destination = destString?.let { parseLatLng(destString) }
                if (destination != null) {
                    // Origin is optional, and a malformed origin becomes null instead of rejecting
                    // the route.
                    val origin = params["origin"]?.let { parseLatLng(it) }
                    return MapAction.Route(destination, origin)
                } else return MapAction.Unknown(url)
            }
        }
        return MapAction.Unknown(url)
    }

    // Expects "lat,lng".
    fun parseLatLng(string: String): LatLng2? {
        val parts = string.split(',')
        // Exactly two parts are needed, with no range check: "35.7,51.4" parses, but "1,2,3"
        // returns null.
        if (parts.size == 2) {
            val lat = parts[0].toDoubleOrNull()
            val lng = parts[1].toDoubleOrNull()
            if (lat != null && lng != null) {
                return LatLng2(lat, lng)
            }
        }
        return null
    }

    fun parseGeoUri(string: String): MapAction {
        // Only the last pair found in the text is used, and the route has no origin.
        val coordinates = LatLngExtractor.extractLastLatLngFromText(string)
        if (coordinates != null) {
            return MapAction.Route(coordinates)
        } else return MapAction.Unknown(string)
    }

    fun parseQuery(url: String): Map<String, String> {
        val queryString = url.substringAfter('?', missingDelimiterValue = "")
        return if (queryString.isEmpty()) {
            emptyMap()
        } else {
            // Pieces without '=' or with an empty key are dropped, "a=b=c" maps a to "b=c", and
            // toMap keeps the last value for a repeated key.
            queryString.split('&').mapNotNull { parameter ->
                val key = parameter.substringBefore('=')
                if (key.isNotEmpty() && parameter.contains('=')) {
                    key to parameter.substringAfter('=')
                } else null
            }.toMap()
        }
    }
}
