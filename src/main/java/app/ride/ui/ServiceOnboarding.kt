package app.ride.ui

import androidx.compose.runtime.Stable

/**
 * Onboarding bottom sheet descriptor for a service.
 *
 * @property id unique identifier.
 * @property trigger the [TapAction] of this onboarding.
 * @property bottomSheet the content displayed inside the sheet.
 */
@Stable
data class ServiceOnboarding(
  val id: String,
  val trigger: TapAction,
  val bottomSheet: OnboardingBottomSheet
)
