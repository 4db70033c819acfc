package taldalia

/**
 * Colors stay raw strings, copied unchanged from SuperAppRideSuggestionStyle.
 */
data class SuperAppRideSuggestionStyleUiModel(
    val textColor: String,
    val borderColor: String,
    val backgroundGradientStartColor: String,
    val backgroundGradientEndColor: String
)
