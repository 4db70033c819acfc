/*
 * Holds the title, description and icon URL of one listed feature.
 */
package app.ride.ui

import androidx.compose.runtime.Stable

@Stable
data class OnboardingFeature(
    val title: String,
    val description: String,
    val iconUrl: String,
)
