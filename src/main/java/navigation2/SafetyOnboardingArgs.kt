package navigation2

/** Arguments of the safety onboarding details screen. */
data class SafetyOnboardingArgs(
    val id: String,
) {
    companion object
}
