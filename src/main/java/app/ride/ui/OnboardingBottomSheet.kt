/*
 * Holds the title, description, media URL and features of one onboarding sheet; mediaType defaults
 * to IMAGE.
 */
package app.ride.ui

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList

@Stable
data class OnboardingBottomSheet(
    val title: String,
    val description: String,
    val mediaUrl: String,
    val features: ImmutableList<OnboardingFeature>,
    val mediaType: MediaType = MediaType.IMAGE,
)
