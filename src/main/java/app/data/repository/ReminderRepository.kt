package app.data.repository

import kotlin.Result
import kotlin.Unit

import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult

import kotlinx.coroutines.flow.Flow
import app.reminder.ReminderReader
import app.reminder.ReminderWriter

interface ReminderRepository : ReminderReader, ReminderWriter {
    override fun fullPageReminder(): Flow<FullReminder?>

    override fun reminder(): Flow<Reminder?>

    /**
     * Suspends and yields a Result of Unit, so callers learn only success or failure, no data.
     */
    override suspend fun refresh(): Result<Unit>

    override suspend fun submitAction(actionId: String, method: String): BnplActionResult
}
