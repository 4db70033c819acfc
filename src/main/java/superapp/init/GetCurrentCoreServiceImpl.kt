/*
 * Looks up the core service init entry for the app's current service type in the init repository's
 * map. getCoreWithType and invoke read both current values once. getStateFlow combines the two
 * sources, so its result changes whenever either the service type or the map changes.
 */
package superapp.init

import app.dispatch.combine
import app.service.AppServiceProvider
import app.state3.CoreServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CoreServiceInit

internal class GetCurrentCoreServiceImpl(
    private val superAppInitRepository: SuperAppInitRepository,
    private val getApplicationServiceType: AppServiceProvider,
) : CoreServiceProvider {
    override fun getCoreWithType(): Pair<AppServiceType, CoreServiceInit?> {
        val type = getApplicationServiceType.statedInFlow.value
        // The init is null when the map has not loaded or has no entry for this type, but the type
        // is still returned.
        return type to superAppInitRepository.coreServicesMap.value?.get(type)
    }

    override suspend fun getStateFlow(scope: CoroutineScope): StateFlow<CoreServiceInit?> {
        return getApplicationServiceType.execute(scope).combine(
            superAppInitRepository.coreServicesMap,
        ) { currentService, coreServices ->
            coreServices?.get(currentService)
        }
    }

    override fun invoke(): CoreServiceInit? {
        return superAppInitRepository.coreServicesMap.value?.get(getApplicationServiceType.statedInFlow.value)
    }
}
