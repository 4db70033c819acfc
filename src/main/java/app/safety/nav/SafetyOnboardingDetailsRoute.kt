package app.safety.nav

/**
 * The details screen of one safety onboarding (SafetyOnboarding) item, by its id.
 */
data class SafetyOnboardingDetailsRoute(
    val id: String,
) {
    companion object SafetyOnboardingDetailsRouteCompanion
}
