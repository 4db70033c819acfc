package app.android.ext

/**
 * Represents a string with its applied styles. It's used in applying custom styles in [String.applyStyle]
 */
data class StyledString(
    val text: String,
    val appliedStyles: List<TextStyle2>
)
