package taxi.tap30.passenger.domain.entity.appconfig

data class SuperAppRideSuggestionConfig(
    val enable: Boolean,
    val iconUrl: String?,
    val locationTimeoutMillis: Long,
    val shouldSkipNps: Boolean,
    val style: SuperAppRideSuggestionStyle,
) {
    companion object {
        /**
         * Fallback disables suggestions, has no icon, waits 2000 ms for location and skips NPS.
         */
        val default =
            SuperAppRideSuggestionConfig(
                enable = false,
                iconUrl = null,
                locationTimeoutMillis = 2000,
                shouldSkipNps = true,
                style = SuperAppRideSuggestionStyle.default,
            )
    }
}
