package app.payment.ui

import app.ui.badge.ProviderHealthUiModel
import app.ui.badge.BadgeContent

/**
 * This is null unless overridesGallaRoBadge is true and badgeTitle is non-null. The health's
 * badgeColor is kept.
 */
fun ProviderHealthUiModel.gallaRoBadge(): MethodStatusUiModel? {
    val badgeTitle = this.badgeTitle
        ?.takeIf { overridesGallaRoBadge }
    return badgeTitle?.let { MethodStatusUiModel(it, badgeColor) }
}

/**
 * The same overridesGallaRoBadge gate applies to the content.
 */
fun ProviderHealthUiModel.gallaRoBadgeContent(): BadgeContent? =
    badgeContent?.takeIf { overridesGallaRoBadge }
