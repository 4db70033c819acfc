package taxi.tap30.passenger.domain.entity.appconfig

data class SuperAppSearchStatic(
        val searchIcons: List<String>,
        val searchPlaceHolder: String,
        val locationEnabled: Boolean,
        val recentSearchesEnabled: Boolean,
        val trendSearchesEnabled: Boolean,
        val trendsDurations: List<String>,
) {
    companion object {
        /**
         * Default turns on location and recent searches, keeps trends off, and leaves icons,
         * placeholder and trend durations empty.
         */
        val default = SuperAppSearchStatic(
                searchIcons = emptyList(),
                searchPlaceHolder = "",
                locationEnabled = true,
                recentSearchesEnabled = true,
                trendSearchesEnabled = false,
                trendsDurations = emptyList(),
        )
    }
}
