package ui.safeclick

/**
 * Whether the swipe guide text under a bottom sheet is shown.
 */
enum class GuideTextVisibility {
    Visible,
    Gone
}
