package landelor.onboarding

import kotlinx.collections.immutable.ImmutableList

/**
 * Back press exits only when canDismiss is true; empty tutorials finish on the first next tap.
 */
data class LandeLorOnboardingUiState(
    val tutorials: ImmutableList<LandeLorOnboardingUiModel>,
    val canDismiss: Boolean
)
