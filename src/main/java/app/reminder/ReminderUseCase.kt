package app.reminder

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.Reminder

/** The small reminder to show now, null while there is none. */
class ReminderUseCase(
    private val reminderReader: ReminderReader,
) {
    fun execute(): Flow<Reminder?> = reminderReader.reminder()
}
