package safety.bottomsheet

import talmeza.TalmeZaProgressUiModel

/**
 * The safety onboarding progress shown in the safety center sheet; null until it is known.
 */
data class State2(
    val progress: TalmeZaProgressUiModel? = null,
)
