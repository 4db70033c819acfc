/*
 * Stores the chosen prebook date in the repository; a null date is accepted and passed through as
 * is.
 */
package torvavex.usecase

import app.ride.preview.PrebookRepository
import torvavex.PrebookSelectedDate

class SetPrebookSelectedDateUseCase(
  private val repository: PrebookRepository,
) {
  fun execute(prebookSelectedDate: PrebookSelectedDate?) {
    repository.setPrebookSelectedDate(prebookSelectedDate)
  }
}
