package app.ui.badge

/**
 * Represents the size of a badge.
 * This class is used to define the size of a badge.
 */
sealed class BadgeSize {
    /**
     * BadgeContent uses this size when none is given.
     */
    object SmallBadgeSize : BadgeSize()
    object LargeBadgeSize : BadgeSize()
}
