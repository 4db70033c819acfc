/*
 * Starts a multi-request batch from the given request.
 */
package multirequest

import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest

interface MultiRequestBatchCreateUseCase {
    suspend fun execute(request: MultiRequestBatchRequest)
}
