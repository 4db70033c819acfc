/*
 * Tells the prebook repository that the prebook onboarding badge has been seen.
 */
package ridepreview.usecase

import app.prebook2.PreBookRepository

class SeenPrebookOnboardingBadgeUseCase(
  private val repository: PreBookRepository,
) {
  fun execute() {
    repository.seenPrebookOnboardingBadgeUseCase()
  }
}
