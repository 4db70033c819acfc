/*
 * Bundles every group of suggested locations for a ride request, together with a status for how
 * noisy the user's location reading is. It also provides one fixed, fully populated sample value.
 * Each group is a nullable list, so a missing group (null) and an empty group stay distinct under
 * the generated equals and hashCode.
 */
package taxi.tap30.passenger.domain.entity.originsuggestion

import taxi.tap30.passenger.domain.entity.Coordinates

data class RideRequestLocationSuggestions(
    val locationNoiseStatus: LocationNoiseStatus,
    val personalizedOriginSuggestion: List<RideRequestLocationSuggestion>?,
    val personalizedDestinationSuggestion: List<RideRequestLocationSuggestion>?,
    val generalOriginSuggestion: List<RideRequestLocationSuggestion>?,
    val recentSearchHistory: List<RideRequestLocationSuggestion>?,
    val favorites: List<RideRequestLocationSuggestion>?
) {
    
    companion object {

        /**
         * Shared single instance: Precise status, one entry in each personalized, general and
         * recent list, and three favorites. The favorites carry different icon types (Favorite,
         * Work, Home), so the favorites list is not tied to one icon type. copy() on it is shallow
         * and keeps these same lists.
         */
        val mockOk = RideRequestLocationSuggestions(
            locationNoiseStatus = LocationNoiseStatus.Precise,
            personalizedOriginSuggestion = listOf(
                RideRequestLocationSuggestion(
                    Coordinates(35.78851249999997,51.37521430000001),
                    "مبدا همیشگی شما",
                    LocationSuggestionIconType.PersonalizedOriginSuggestion
                )
            ),
            personalizedDestinationSuggestion = listOf(
                RideRequestLocationSuggestion(
                    Coordinates(35.78951249999997,51.37221430000001),
                    "مقصد همیشگی شما",
                    LocationSuggestionIconType.PersonalizedDestinationSuggestion
                )
            ),
            generalOriginSuggestion = listOf(
                RideRequestLocationSuggestion(
                    Coordinates(35.8043098449707,51.3845100402832),
                    "مبدا محبوب مسافران",
                    LocationSuggestionIconType.GeneralOriginSuggestion
                )
            ),
            recentSearchHistory = listOf(
                RideRequestLocationSuggestion(
                    Coordinates(35.77333249999997,51.39001430000001),
                    "سردار جنگل",
                    LocationSuggestionIconType.RecentSearchHistory
                )
            ),
            favorites = listOf(
                RideRequestLocationSuggestion(
                    Coordinates(35.78845977783203,51.37580108642578),
                    "پلیس",
                    LocationSuggestionIconType.Favorite
                ),
                RideRequestLocationSuggestion(
                    Coordinates(35.68920135498047,51.388999938964844),
                    "محل کار",
                    LocationSuggestionIconType.Work
                ),
                RideRequestLocationSuggestion(
                    Coordinates(35.79851249999997,51.36521430000001),
                    "خانه",
                    LocationSuggestionIconType.Home
                )
            )
        )
    }
    
}
