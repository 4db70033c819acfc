/*
 * Asks the super app services repository to load its data, suspending until that call returns.
 */
package app.superapp.usecase

import superapp2.SuperAppServicesRepository

internal class SuperAppServicesFetcher(private val superAppServicesRepository: SuperAppServicesRepository) {
    suspend fun fetchData() {
        superAppServicesRepository.execute()
    }
}
