/*
 * Each lookup takes one suggestion category of RideRequestLocationSuggestions and finds an entry
 * lying within a distance threshold of a given point. It scans that category's list in order and
 * returns the first entry that isCloseToCameraPosition accepts. The result is the earliest match
 * in the list, not necessarily the closest one. A null category list or no match gives null.
 */
package location.picker.ui

import app.android.ext.distanceInMeters
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestion
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestions

fun RideRequestLocationSuggestions.getNearestGeneralSuggestion(
    location: LatLng,
    threshold: Int
): RideRequestLocationSuggestion? {
    return generalOriginSuggestion?.find { suggestion ->
        suggestion.location.isCloseToCameraPosition(location, threshold)
    }
}

fun RideRequestLocationSuggestions.getNearestFavorite(
    location: LatLng,
    threshold: Int
): RideRequestLocationSuggestion? {
    return favorites?.find { suggestion ->
        suggestion.location.isCloseToCameraPosition(location, threshold)
    }
}

fun RideRequestLocationSuggestions.getNearestRecentSuggestion(
    location: LatLng,
    threshold: Int
): RideRequestLocationSuggestion? {
    return recentSearchHistory?.find { suggestion ->
        suggestion.location.isCloseToCameraPosition(location, threshold)
    }
}

fun RideRequestLocationSuggestions.getNearestPersonalOriginSuggestion(
    location: LatLng,
    threshold: Int
): RideRequestLocationSuggestion? {
    return personalizedOriginSuggestion?.find { suggestion ->
        suggestion.location.isCloseToCameraPosition(location, threshold)
    }

}

fun RideRequestLocationSuggestions.getNearestPersonalDestinationSuggestion(
    location: LatLng,
    threshold: Int
): RideRequestLocationSuggestion? {
    return personalizedDestinationSuggestion?.find { suggestion ->
        suggestion.location.isCloseToCameraPosition(location, threshold)
    }
}


fun Coordinates.isCloseToCameraPosition(
    location: LatLng,
    threshold: Int
): Boolean {
    // The bound is inclusive and in meters: with threshold 50, a point 50 m away counts as close,
    // while one 50.5 m away does not.
    return toLatLng().distanceInMeters(location) <= threshold
}
