package app.safety3

import androidx.compose.runtime.Immutable

/**
 * What the tutorial details page shows: title, long description, media and up to two buttons.
 */
@Immutable
data class SafetyOnboardingDetailsUiModel(
    val id: String,
    val title: String,
    val descriptor: String,
    val media: SafetyMedia,
    val primaryButton: SafetyOnboardingButtonUiModel,
    val secondaryButton: SafetyOnboardingButtonUiModel?,
)

/**
 * A details page button; pressing one with [shouldSeen] marks the tutorial as seen.
 */
@Immutable
data class SafetyOnboardingButtonUiModel(
    val label: String,
    val shouldSeen: Boolean,
    val deeplink: String?,
)
