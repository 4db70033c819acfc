package app.payment.ui

import app.ui.badge.ProviderHealthUiModel
import app.ui.badge.BadgeContent

/**
 * This is null unless overridesInRideBadge is true and badgeTitle is non-null. The health's
 * badgeColor is kept.
 */
fun ProviderHealthUiModel.inRideBadge(): MethodStatusUiModel? {
    val badgeTitle = this.badgeTitle
        ?.takeIf { overridesInRideBadge }
    return badgeTitle?.let { MethodStatusUiModel(it, badgeColor) }
}

/**
 * The same overridesInRideBadge gate applies to the content.
 */
fun ProviderHealthUiModel.inRideBadgeContent(): BadgeContent? =
    badgeContent?.takeIf { overridesInRideBadge }
