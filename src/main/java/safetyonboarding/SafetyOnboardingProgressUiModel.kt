package safetyonboarding

/**
 * Both counts may be null, so callers must handle missing values.
 */
data class SafetyOnboardingProgressUiModel(
    val fullFilled: Int?,
    val total: Int?
)
