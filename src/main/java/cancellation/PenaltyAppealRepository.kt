package cancellation

import app.appeal.AppealPenaltySuccess

import taxi.tap30.passenger.domain.entity.CancellationNotice

import kotlinx.coroutines.flow.Flow

interface PenaltyAppealRepository {
    /**
     * Suspends until the appeal finishes and resumes with an AppealPenaltySuccess.
     */
    suspend fun appealPenalty(penaltyId: String, reason: String, message: String): AppealPenaltySuccess

    val cancellationNotice: Flow<CancellationNotice?>

    fun updateCancellationNotice(cancellationNotice: CancellationNotice?)
}
