/*
 * Tells the prebook repository that the prebook onboarding badge has been seen.
 */
package torvavex.usecase

import app.ride.preview.PrebookRepository

class SeenPrebookOnboardingBadgeUseCase(
  private val repository: PrebookRepository,
) {
  fun execute() {
    repository.seenPrebookOnboardingBadgeUseCase()
  }
}
