package ui.safeclick

/**
 * Direction of a bottom sheet swipe: Up when the sheet settles expanded, Down when collapsed.
 */
enum class SwipeDirection {
    Up,
    Down
}
