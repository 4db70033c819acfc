package app.stream

/**
 * The safety onboarding progress: [fulfilled] steps done out of [total].
 */
data class SafetyOnboardingProgress(
    val fulfilled: Int,
    val total: Int,
)
