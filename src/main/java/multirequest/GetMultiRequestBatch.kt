package multirequest

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch

/**
 * The active multi-request batch; null while no batch is active.
 */
interface GetMultiRequestBatch {
    fun execute(): Flow<MultiRequestBatch?>
}
