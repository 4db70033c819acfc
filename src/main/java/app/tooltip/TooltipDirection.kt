package app.tooltip

/**
 * Side of the target view on which a tooltip bubble is placed.
 */
enum class TooltipDirection {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
}
