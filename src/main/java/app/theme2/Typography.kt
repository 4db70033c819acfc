package app.theme2

/**
 * Groups the headline, label and body styles that LocalTypography provides.
 */
data class Typography(
    val headline: HeadlineStyle,
    val label: LabelTextStyles,
    val body: BodyTextStyles,
)
