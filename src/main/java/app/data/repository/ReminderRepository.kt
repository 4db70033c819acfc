package app.data.repository

import kotlin.Result
import kotlin.Unit

import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult

import kotlinx.coroutines.flow.Flow

interface ReminderRepository {
    fun fullPageReminder(): Flow<FullReminder?>

    fun reminder(): Flow<Reminder?>

    /**
     * Suspends and yields a Result of Unit, so callers learn only success or failure, no data.
     */
    suspend fun refresh(): Result<Unit>

    suspend fun submitAction(actionId: String, method: String): BnplActionResult
}
