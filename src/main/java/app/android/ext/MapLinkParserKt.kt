/*
 * Turns map links into an IntentTrip with an optional source and a destination: geo URIs go
 * through LocationTextParser, while Google Maps web links and ride deep links read "lat,lng" from
 * saddr and daddr.
 */
package app.android.ext

import android.net.Uri
import taxi.tap30.passenger.domain.entity.Coordinates

private fun parseGeoUri(uri: Uri): IntentTrip? {
    return runCatching {
        LocationTextParser.findLastLocationFromText(uri.toString())
    }.getOrNull()?.let { location -> IntentTrip(null, location) }
}

private fun parseDirectionsUri(uri: Uri): IntentTrip {
    val source = uri.getQueryParameter("saddr")
        ?.split(",")
        ?.let { getLocation(it[0] to it[1]) }

    // daddr is required: a missing value, fewer than two parts or non-numeric text throws.
    val destination = uri.getQueryParameter("daddr")!!
        .split(",")
        .let { getLocation(it[0] to it[1]) }

    return IntentTrip(source, destination)
}

fun getFarsiMapLocation(uri: Uri): IntentTrip {
    return parseDirectionsUri(uri)
}

fun getFourSquareLocation(uri: Uri): IntentTrip {
    return parseDirectionsUri(uri)
}

/**
 * Scheme must match exactly while host is lowercased; other combinations give null.
 */
fun Uri.getLocation(): IntentTrip? = when (scheme) {
    "geo" -> parseGeoUri(this)
    "http", "https" -> when (host?.lowercase()) {
        "maps.google.com" -> getFourSquareLocation(this)
        else -> null
    }
    "tap30" -> when (host?.lowercase()) {
        "ride" -> getFarsiMapLocation(this)
        else -> null
    }
    else -> null
}

/**
 * e.g. ("35.7", "51.4") gives Coordinates(35.7, 51.4).
 */
fun getLocation(loc: Pair<String, String>) =
    Coordinates(loc.first.toDouble(), loc.second.toDouble())
