package landelor.onboarding

/**
 * title is also the pager item key, so it must be unique.
 */
data class LandeLorOnboardingUiModel(
    val imageResource: Int,
    val title: String,
    val description: String
)
