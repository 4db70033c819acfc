/*
 * Turns a domain ProviderHealth into the UI model behind a provider badge. The health status
 * becomes a badge colour, and the other fields are copied unchanged.
 */
package app.ui.badge

import taxi.tap30.passenger.domain.entity.ProviderHealth

/**
 * The when has no else branch, so a status added later will not compile here until it is given a
 * colour.
 */
private fun ProviderHealth.HealthStatus.toBadgeColor(): BadgeColor = when (this) {
    ProviderHealth.HealthStatus.Info -> BadgeColor.Blue
    ProviderHealth.HealthStatus.Neutral -> BadgeColor.Neutral
    ProviderHealth.HealthStatus.Error -> BadgeColor.Red
    ProviderHealth.HealthStatus.Warning -> BadgeColor.Yellow
}

/**
 * The domain field overrideCydeNixBadge becomes overridesInRideBadge here.
 */
fun ProviderHealth.toUiModel(): ProviderHealthUiModel = ProviderHealthUiModel(
    badgeTitle = badgeTitle,
    badgeColor = this.status.toBadgeColor(),
    description = description,
    isDisable = isDisable,
    overridesInRideBadge = overrideCydeNixBadge,
)
