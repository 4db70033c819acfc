/*
 * Stores the chosen prebook date in the repository; a null date is accepted and passed through as
 * is.
 */
package ridepreview.usecase

import app.prebook2.PreBookRepository
import app.ride.ui.PrebookSelectedDate

class SetPrebookSelectedDateUseCase(
  private val repository: PreBookRepository,
) {
  fun execute(prebookSelectedDate: PrebookSelectedDate?) {
    repository.setPrebookSelectedDate(prebookSelectedDate)
  }
}
