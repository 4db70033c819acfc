package bnpl.usecase

import app.data.repository.ReminderRepository
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.Reminder

/**
 * The BNPL reminder shown on the BNPL home, as the reminder repository streams it; null while
 * there is none.
 */
class ObserveReminderInfoUseCase(
    private val bnplReminderRepository: ReminderRepository,
) {
    fun execute(): Flow<Reminder?> = bnplReminderRepository.reminder()
}
