/*
 * Pairs an onboarding id with the tap gesture that opens its bottom sheet.
 */
package ridepreview

import androidx.compose.runtime.Stable

@Stable
data class ServiceOnboarding(
    val id: String,
    val trigger: TapAction,
    val bottomSheet: OnboardingBottomSheet
)
