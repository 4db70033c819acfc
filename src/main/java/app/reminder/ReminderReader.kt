package app.reminder

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.Reminder

/** Reads the reminders (the full-page one and the small one) that the server sent last. */
interface ReminderReader {
    fun fullPageReminder(): Flow<FullReminder?>

    fun reminder(): Flow<Reminder?>
}
