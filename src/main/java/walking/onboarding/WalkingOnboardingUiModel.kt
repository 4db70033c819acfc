/*
 * Holds one tutorial page's image resource id, title and description.
 */
package walking.onboarding

data class WalkingOnboardingUiModel(
    val imageResource: Int,
    val title: String,
    val description: String
)
