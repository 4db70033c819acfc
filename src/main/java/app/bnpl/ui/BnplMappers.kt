/*
 * Turns domain contract settings into the UI models that the provider list shows, and maps raw
 * server strings to badge colors and toast types. toUiModel goes through each provider in order.
 * It converts an optional badge through toBadgeColor and keeps only the more-actions that carry a
 * target action.
 */
package app.bnpl.ui

import app.activation.ActivationResponse
import app.ui.badge.BadgeColor
import taxi.tap30.passenger.domain.entity.bnpl.ContractSettings

/**
 * Providers and actions keep their domain order. A provider with no badge gets a null badge, not a
 * Neutral one.
 */
fun ContractSettings.toUiModel(): BnplSettingsUiModel {
    return BnplSettingsUiModel(
        title = this.title,
        description = this.description,
        providers = this.providers.map { provider ->
            BnplProviderUiModel(
                id = provider.id,
                title = provider.title,
                description = provider.description,
                iconUrl = provider.icon,
                badge = provider.badge?.let { badge ->
                    BnplBadgeUiModel(
                        text = badge.text,
                        color = toBadgeColor(badge.type)
                    )
                },
                // More actions without a target action are dropped.
                actions = provider.moreActions.mapNotNull { action ->
                    val actionValue = action.action ?: return@mapNotNull null
                    BnplMoreActionUiModel(
                        title = action.title,
                        description = action.description,
                        iconUrl = action.icon,
                        action = actionValue
                    )
                }
            )
        }
    )
}

private fun toBadgeColor(type: String): BadgeColor {
    // Matching ignores case, so "Warning" becomes "warning" and maps to Yellow. Any value not
    // listed maps to Neutral.
    return when (type.lowercase()) {
        "success", "green", "positive" -> BadgeColor.Green
        "warning", "yellow" -> BadgeColor.Yellow
        "danger", "red", "error", "negative" -> BadgeColor.Red
        "info", "blue", "accent" -> BadgeColor.Blue
        else -> BadgeColor.Neutral
    }
}

// Missing or unknown types fall back to Error.
fun toToastType(rawType: String?): ActivationResponse.ToastType {
    // A null rawType skips lowercase through the safe call and reaches else. For example,
    // "SUCCESS" gives Success and "danger" gives Error.
    return when (rawType?.lowercase()) {
        "success" -> ActivationResponse.ToastType.Success
        "warning" -> ActivationResponse.ToastType.Warning
        "info" -> ActivationResponse.ToastType.Info
        else -> ActivationResponse.ToastType.Error
    }
}
