/*
 * Suspends while the reminder repository refreshes, then passes its Result to the caller
 * unchanged.
 */
package app.service

import app.data.repository.ReminderRepository

class RefreshBNPLReminderUseCase(private val bnplReminderRepository: ReminderRepository) {

    suspend fun execute(): Result<Unit> = bnplReminderRepository.refresh()
}
