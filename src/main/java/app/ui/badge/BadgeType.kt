package app.ui.badge

/**
 * Represents the type of a badge.
 *
 * This class defines the different types of badges that can be used.
 */
sealed class BadgeType {
    /**
     * Carries no content, unlike Pill and Numeral.
     */
    object EmptyBadgeType : BadgeType()

    data class PillBadgeType(val text: String) : BadgeType()

    data class NumeralBadgeType(val number: Int) : BadgeType()
}
