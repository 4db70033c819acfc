package app.ui.badge

/**
 * Represents the content of a badge.
 *
 * This class is used to define the properties of a badge, including its type, color, and size.
 *
 * @param type The content of the badge
 * @param color The color of the badge
 * @param size The size of the badge
 */
data class BadgeContent(
    val type: BadgeType,
    val color: BadgeColor,
    val size: BadgeSize = BadgeSize.SmallBadgeSize
)
