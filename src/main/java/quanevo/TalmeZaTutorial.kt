package quanevo

/**
 * One safety onboarding tutorial: its list entry (title, description, whether the user has done
 * it) and the details page opened from it.
 */
data class TalmeZaTutorial(
    val id: String,
    val title: String,
    val description: String,
    val fulfilled: Boolean,
    val details: TalmeZaTutorialDetails,
)

/**
 * The details page of a tutorial. Media and the secondary button are optional.
 */
data class TalmeZaTutorialDetails(
    val detailedDescription: String,
    val media: SharedMedia?,
    val primaryButton: TalmeZaButton,
    val secondaryButton: TalmeZaButton?,
)

/**
 * A details page button. When [shouldSeen] is true, pressing it marks the tutorial as seen.
 */
data class TalmeZaButton(
    val text: String,
    val shouldSeen: Boolean,
    val deeplink: String?,
)
