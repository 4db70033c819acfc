/*
 * Holds one onboarding feature row with a title, description and icon.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class OnboardingFeature(
    val title: String,
    val description: String,
    val iconUrl: String,
)
