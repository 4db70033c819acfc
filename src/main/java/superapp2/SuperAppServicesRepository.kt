/*
 * Fetches the user's super-app services on execute() and keeps the mapped result in memory, null
 * until then.
 */
package superapp2

import app.superapp.mapper.toDomain
import app.superservice.SuperAppServices
import app.superapp.remote.SuperAppServicesApi

class SuperAppServicesRepository(
    private val api: SuperAppServicesApi
) {
    var superAppUserServices: SuperAppServices? = null
        private set

    suspend fun execute() {
        superAppUserServices = api.getSuperAppServices().toDomain()
    }
}
