/*
 * Reports that a service onboarding was shown, wrapping any thrown exception in a failed Result
 * instead of letting it propagate.
 */
package ridepreview.usecase

import app.ride.preview.RidePreviewOnboardingRepository

class ReportServiceOnboardingDisplayUseCase(
  private val repository: RidePreviewOnboardingRepository,
) {
  suspend fun execute(
    serviceKey: String,
    screenType: String,
  ): Result<Unit> = runCatching {
    repository.reportOnboardingDisplay(serviceKey, screenType)
  }
}
