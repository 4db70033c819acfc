/*
 * Merges the selected service type and the current ride service into one AppServiceType stream.
 * The selected value wins, then the ride service, and Cab is the fallback when both are null.
 * execute builds the stream as a StateFlow in the caller's scope, while statedInFlow builds it
 * through app.dispatch.combine with resolveServiceType. Both call execute on the two use cases
 * each time, so every call or access builds a fresh flow.
 */
package app.ride8

import androidx.compose.runtime.internal.StabilityInferred
import app.dispatch.combine
import app.service.AppServiceFlowUseCase
import app.service.AppServiceProvider
import app.service.GetAppServiceTypesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import taxi.tap30.passenger.domain.entity.AppServiceType

@StabilityInferred(parameters = 0)
class GetApplicationServiceTypeUseCase(
    private val getCurrentServiceUseCase: GetAppServiceTypesUseCase,
    private val getSelectedServiceUseCase: AppServiceFlowUseCase,
) : AppServiceProvider {

    /**
     * Order matters: for (null, Delivery) the result is Delivery, for (InterCity, Delivery) it is
     * InterCity, and for (null, null) it is Cab.
     */
    private fun resolveServiceType(
        appConfigServiceType: AppServiceType?,
        rideCurrentService: AppServiceType?
    ): AppServiceType = when {
        appConfigServiceType != null -> appConfigServiceType
        rideCurrentService != null -> rideCurrentService
        else -> AppServiceType.Tile.Cab
    }

    /**
     * Any emission from either source recomputes the value; the suspending stateIn waits for the
     * first combined value before returning.
     */
    override suspend fun execute(scope: CoroutineScope): StateFlow<AppServiceType> =
        kotlinx.coroutines.flow.combine(
            getSelectedServiceUseCase.execute(),
            getCurrentServiceUseCase.execute()
        ) { appConfigServiceType, rideCurrentService ->
            appConfigServiceType to rideCurrentService
        }.map { (appConfigServiceType, rideCurrentService) ->
            appConfigServiceType ?: rideCurrentService ?: AppServiceType.Tile.Cab
        }.stateIn(scope)

    /**
     * The getter runs again on each access, so two reads give two separate flows.
     */
    override val statedInFlow: StateFlow<AppServiceType>
        get() = getSelectedServiceUseCase.execute().combine(
            getCurrentServiceUseCase.execute()
        ) { appConfigServiceType, rideCurrentService ->
            resolveServiceType(appConfigServiceType, rideCurrentService)
        }
}
