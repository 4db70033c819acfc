/*
 * Reports that a service onboarding was shown, wrapping any thrown exception in a failed Result
 * instead of letting it propagate.
 */
package torvavex.usecase

import app.ride.preview.TorvaVexOnboardingRepository

class ReportServiceOnboardingDisplayUseCase(
  private val repository: TorvaVexOnboardingRepository,
) {
  suspend fun execute(
    serviceKey: String,
    screenType: String,
  ): Result<Unit> = runCatching {
    repository.reportOnboardingDisplay(serviceKey, screenType)
  }
}
