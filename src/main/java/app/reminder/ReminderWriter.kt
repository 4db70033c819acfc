package app.reminder

import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult

/** Fetches the reminders again and sends the user's answer to one. */
interface ReminderWriter {
    suspend fun refresh(): Result<Unit>

    suspend fun submitAction(actionId: String, method: String): BnplActionResult
}
