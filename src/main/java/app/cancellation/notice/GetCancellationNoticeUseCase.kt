package app.cancellation.notice

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.CancellationNotice

/**
 * The latest cancellation notice (late-cancel penalty), or null when there is none.
 */
interface GetCancellationNoticeUseCase {
    fun execute(): Flow<CancellationNotice?>
}
