/*
 * Holds the tutorial pages and whether back may dismiss them.
 */
package walking.onboarding

import kotlinx.collections.immutable.ImmutableList

data class WalkingOnboardingUiState(
    val tutorials: ImmutableList<WalkingOnboardingUiModel>,
    val canDismiss: Boolean
)
