/*
 * Holds the content of an onboarding sheet: text, one media item and a list of features.
 */
package ridepreview

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList

/**
 * mediaType falls back to IMAGE when no media type is given.
 */
@Stable
data class OnboardingBottomSheet(
    val title: String,
    val description: String,
    val mediaUrl: String,
    val features: ImmutableList<OnboardingFeature>,
    val mediaType: OnboardingMediaType = OnboardingMediaType.IMAGE,
)
