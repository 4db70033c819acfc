/*
 * Wraps an onboarding with the display and opening ids it was shown under.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class ServiceOnboardingDisplay(
    val onboarding: ServiceOnboarding,
    val displayId: String,
    val openingId: String
)
