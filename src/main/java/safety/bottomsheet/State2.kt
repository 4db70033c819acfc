package safety.bottomsheet

import safetyonboarding.SafetyOnboardingProgressUiModel

/**
 * The safety onboarding progress shown in the safety center sheet; null until it is known.
 */
data class State2(
    val progress: SafetyOnboardingProgressUiModel? = null,
)
