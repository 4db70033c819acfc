/*
 * Reports a prebook badge while the repository's remaining badge count is above zero.
 */
package ridepreview.usecase

import app.prebook2.PreBookRepository

class HasPrebookBadgeUseCase(
  private val repository: PreBookRepository,
) {
  fun execute(): Boolean = repository.getRemainingPrebookBadgeCount() > 0
}
