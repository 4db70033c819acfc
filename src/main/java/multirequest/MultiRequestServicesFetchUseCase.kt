/*
 * Loads the services of the multi-request batch that has the given ID.
 */
package multirequest

import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper

interface MultiRequestServicesFetchUseCase {
    suspend fun execute(batchId: String): MultiRequestServicesWrapper
}
