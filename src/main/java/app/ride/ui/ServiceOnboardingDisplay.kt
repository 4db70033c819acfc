/*
 * Compose-stable record tying a service onboarding to display and opening id strings.
 */
package app.ride.ui

import androidx.compose.runtime.Stable

@Stable
data class ServiceOnboardingDisplay(
    val onboarding: ServiceOnboarding,
    val displayId: String,
    val openingId: String
)
