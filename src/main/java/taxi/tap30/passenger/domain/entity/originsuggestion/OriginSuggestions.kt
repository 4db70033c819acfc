/*
 * Bundles origin suggestions split by source, together with a noise status for the current
 * location. Each list is nullable, so a source that gave nothing (null) stays apart from one that
 * gave an empty list. The companion holds one fixed sample instance built from these types.
 */
package taxi.tap30.passenger.domain.entity.originsuggestion

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The class has no separate home or work field. In mockOk, the Home and Work entries sit inside
 * favorites and differ from a Favorite entry only by iconType, so code that sorts entries by kind
 * has to read iconType, not the list that holds them.
 */
data class OriginSuggestions(
    val locationNoiseStatus: LocationNoiseStatus,
    val personalizedOriginSuggestion: List<OriginSuggestion>?,
    val generalOriginSuggestion: List<OriginSuggestion>?,
    val recentSearchHistory: List<OriginSuggestion>?,
    val favorites: List<OriginSuggestion>?,
) {
    /**
     * mockOk sets locationNoiseStatus to Precise and fills all four lists, with none null or
     * empty. Three lists hold one entry each, and that entry's iconType matches its list.
     * Favorites holds three entries, with the iconTypes Favorite, Work and Home. Together the six
     * entries use each of the six OriginSuggestionIconType values exactly once, so the sample
     * exercises every icon kind a renderer might meet.
     */
    companion object {
        // Sample data with one entry per suggestion kind
        val mockOk = OriginSuggestions(
            locationNoiseStatus = LocationNoiseStatus.Precise,
            personalizedOriginSuggestion = listOf(
                OriginSuggestion(
                    location = Coordinates(
                        latitude = 35.788512499999971,
                        longitude = 51.375214300000008,
                    ),
                    title = "مبدا همیشگی شما",
                    iconType = OriginSuggestionIconType.PersonalizedOriginSuggestion,
                )
            ),
            generalOriginSuggestion = listOf(
                OriginSuggestion(
                    location = Coordinates(
                        latitude = 35.8043098449707,
                        longitude = 51.3845100402832,
                    ),
                    title = "مبدا محبوب مسافران",
                    iconType = OriginSuggestionIconType.GeneralOriginSuggestion,
                )
            ),
            recentSearchHistory = listOf(
                OriginSuggestion(
                    location = Coordinates(
                        latitude = 35.773332499999971,
                        longitude = 51.390014300000008,
                    ),
                    title = "سردار جنگل",
                    iconType = OriginSuggestionIconType.RecentSearchHistory,
                )
            ),
            favorites = listOf(
                OriginSuggestion(
                    location = Coordinates(
                        latitude = 35.78845977783203,
                        longitude = 51.37580108642578,
                    ),
                    title = "پلیس",
                    iconType = OriginSuggestionIconType.Favorite,
                ),
                OriginSuggestion(
                    location = Coordinates(
                        latitude = 35.689201354980469,
                        longitude = 51.388999938964844,
                    ),
                    title = "محل کار",
                    iconType = OriginSuggestionIconType.Work,
                ),
                OriginSuggestion(
                    location = Coordinates(
                        latitude = 35.798512499999971,
                        longitude = 51.365214300000008,
                    ),
                    title = "خانه",
                    iconType = OriginSuggestionIconType.Home,
                ),
            )
        )
    }
}
