/*
 * Reports a prebook badge while the repository's remaining badge count is above zero.
 */
package torvavex.usecase

import app.ride.preview.PrebookRepository

class HasPrebookBadgeUseCase(
  private val repository: PrebookRepository,
) {
  fun execute(): Boolean = repository.getRemainingPrebookBadgeCount() > 0
}
