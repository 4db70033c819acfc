package safetyonboarding

/**
 * fullFilled holds the domain fulfilled flag, renamed by the mapper.
 */
data class SafetyOnboardingTutorialUiModel(
    val id: String,
    val title: String,
    val description: String,
    val fullFilled: Boolean
)
