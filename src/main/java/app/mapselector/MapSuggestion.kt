/*
 * Classifies a suggested map location by its source or role, such as favorite, recent, home or
 * work, with each case carrying only a LatLng.
 */
package app.mapselector

import com.zalrerex.cartographer.LatLng

/**
 * Subclasses override location so data class equality and copy include it.
 */
sealed class MapSuggestion(open val location: LatLng) {
    data class PersonalizedOriginSuggestion(override val location: LatLng) :
        MapSuggestion(location)

    data class PersonalizedDestinationSuggestion(override val location: LatLng) :
        MapSuggestion(location)

    data class Favorite(override val location: LatLng) : MapSuggestion(location)
    data class GeneralSuggestion(override val location: LatLng) : MapSuggestion(location)
    data class Recent(override val location: LatLng) : MapSuggestion(location)
    data class Home(override val location: LatLng) : MapSuggestion(location)
    data class Work(override val location: LatLng) : MapSuggestion(location)
}
