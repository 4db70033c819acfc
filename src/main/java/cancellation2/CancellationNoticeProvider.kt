/*
 * Serves as the cancellation-notice use case by exposing the repository's notice flow unchanged;
 * collectors receive whatever it emits, nullable notices included.
 */
package cancellation2

import app.cancellation.notice.GetCancellationNoticeUseCase
import cancellation.PenaltyAppealRepository
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.CancellationNotice

class CancellationNoticeProvider(private val lateCancellationRepository: PenaltyAppealRepository) :
    GetCancellationNoticeUseCase {
    override fun execute(): Flow<CancellationNotice?> =
        lateCancellationRepository.cancellationNotice
}
