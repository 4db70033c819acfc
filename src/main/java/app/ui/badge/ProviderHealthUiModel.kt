/*
 * Holds badge data for a provider's health state.
 */
package app.ui.badge

data class ProviderHealthUiModel(
    val badgeTitle: String?,
    val badgeColor: BadgeColor,
    val description: String?,
    val isDisable: Boolean,
    val overridesInRideBadge: Boolean,
) {
    /**
     * Returns null when badgeTitle is null, so no pill badge is built without a title.
     */
    val badgeContent:BadgeContent?  get() = badgeTitle?.let { BadgeContent(BadgeType.PillBadgeType(it), badgeColor) }
}
