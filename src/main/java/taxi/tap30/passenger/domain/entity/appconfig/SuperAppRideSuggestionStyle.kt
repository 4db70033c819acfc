package taxi.tap30.passenger.domain.entity.appconfig

data class SuperAppRideSuggestionStyle(
        val textColor: String,
        val borderColor: String,
        val backgroundGradientStartColor: String,
        val backgroundGradientEndColor: String,
) {
    companion object {
        /**
         * Colors are eight-digit hex strings with alpha first; the default border reuses the
         * gradient end color.
         */
        val default = SuperAppRideSuggestionStyle(
                textColor = "#FFFFFFFF",
                borderColor = "#FF291946",
                backgroundGradientStartColor = "#FF6A30B1",
                backgroundGradientEndColor = "#FF291946",
        )
    }
}
