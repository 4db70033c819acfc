/*
 * Combines gradient and label colors into one theme preset.
 */
package app.theme

data class ThemeStyle(
    val gradient: GradientColors,
    val label: LabelColors
)
