package app.navigation.ui

/**
 * The look of a map tooltip: PRIMARY (inverse surface), ACCENT (accent colour) or ELEVATED
 * (primary surface with a border).
 */
enum class TooltipType {
    PRIMARY,
    ACCENT,
    ELEVATED,
}
