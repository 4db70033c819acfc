/*
 * Loads the multi-request batch that has the given ID.
 */
package multirequest

import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch

interface MultiRequestBatchFetchUseCase {
    suspend fun execute(batchId: String): MultiRequestBatch
}
