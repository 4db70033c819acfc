package autoshare

/**
 * One safety onboarding tutorial: its list entry (title, description, whether the user has done
 * it) and the details page opened from it.
 */
data class SafetyOnboardingTutorial(
    val id: String,
    val title: String,
    val description: String,
    val fulfilled: Boolean,
    val details: SafetyOnboardingTutorialDetails,
)

/**
 * The details page of a tutorial. Media and the secondary button are optional.
 */
data class SafetyOnboardingTutorialDetails(
    val detailedDescription: String,
    val media: SharedMedia?,
    val primaryButton: SafetyOnboardingButton,
    val secondaryButton: SafetyOnboardingButton?,
)

/**
 * A details page button. When [shouldSeen] is true, pressing it marks the tutorial as seen.
 */
data class SafetyOnboardingButton(
    val text: String,
    val shouldSeen: Boolean,
    val deeplink: String?,
)
