/*
 * Groups the headline, label and body text styles that the theme provides.
 */
package app.theme2

data class Typography(
    val headline: Headline,
    val label: LabelTextStyles,
    val body: BodyTextStyles,
)
