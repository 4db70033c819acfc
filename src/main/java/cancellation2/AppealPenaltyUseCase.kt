/*
 * Sends a penalty appeal through the repository and returns its success result; a null note goes
 * out as an empty string.
 */
package cancellation2

import app.appeal.AppealPenaltySuccess
import cancellation.PenaltyAppealRepository

class AppealPenaltyUseCase(private val lateCancellationRepository: PenaltyAppealRepository) {
    suspend fun execute(
        penaltyId: String,
        reason: String,
        note: String?,
    ): AppealPenaltySuccess = lateCancellationRepository.appealPenalty(penaltyId, reason, note.orEmpty())
}
