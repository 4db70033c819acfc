package taldalia

/**
 * Colors stay raw strings, copied unchanged from SuperAppDalraToStyle.
 */
data class SuperAppDalraToStyleUiModel(
    val textColor: String,
    val borderColor: String,
    val backgroundGradientStartColor: String,
    val backgroundGradientEndColor: String
)
