/*
 * Exposes the repository's full-page reminder flow unchanged, emitting null when there is no
 * reminder.
 */
package app.home.usecase

import app.data.repository.ReminderRepository
import taxi.tap30.passenger.domain.entity.FullReminder
import kotlinx.coroutines.flow.Flow

class BnplReminderUseCase(
  private val bnplReminderRepository: ReminderRepository,
) {

  fun execute(): Flow<FullReminder?> = bnplReminderRepository.fullPageReminder()
}
