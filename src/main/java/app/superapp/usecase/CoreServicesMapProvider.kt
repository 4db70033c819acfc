/*
 * Exposes the repository's core-services map, keyed by service type with nullable init entries, as
 * a StateFlow that callers can observe for updates; no filtering or mapping happens here.
 */
package app.superapp.usecase

import app.state3.CoreServiceInitProvider
import kotlinx.coroutines.flow.StateFlow
import superapp.init.SuperAppInitRepository
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CoreServiceInit

class CoreServicesMapProvider(

    private val superAppInitRepository: SuperAppInitRepository,

    ) : CoreServiceInitProvider {

    override fun execute(): StateFlow<Map<AppServiceType, CoreServiceInit?>> {
        return superAppInitRepository.coreServicesMap
    }
}
