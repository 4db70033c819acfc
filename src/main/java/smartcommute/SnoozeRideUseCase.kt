/*
 * Passes a commute preview token and snooze minutes straight to the repository's snooze call.
 */
package smartcommute

import smartcommute.repository.RideRepository

class SnoozeRideUseCase(
    private val repository: RideRepository,
) {
    suspend fun execute(commutePreviewToken: String, snoozeMinutes: Int) {
        repository.snooze(commutePreviewToken, snoozeMinutes)
    }
}
