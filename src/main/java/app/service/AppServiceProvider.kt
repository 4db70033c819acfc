package app.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

import taxi.tap30.passenger.domain.entity.AppServiceType

interface AppServiceProvider {
    val statedInFlow: StateFlow<AppServiceType>

    /**
     * Suspends. The caller supplies the CoroutineScope and receives a StateFlow of service types.
     */
    suspend fun execute(scope: CoroutineScope): StateFlow<AppServiceType>
}
