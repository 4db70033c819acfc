package app.state3

import kotlinx.coroutines.CoroutineScope

import kotlin.Pair

import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.CoreServiceInit

import kotlinx.coroutines.flow.StateFlow

/**
 * Provider for core service initialization and state.
 */
interface CoreServiceProvider {
    /**
     * Returns the current CoreServiceInit.
     */
    fun invoke(): CoreServiceInit?

    /**
     * Returns the selected service type and its CoreServiceInit.
     */
    fun getCoreWithType(): Pair<AppServiceType, CoreServiceInit?>

    /**
     * Returns a flow of CoreServiceInit updates.
     *
     * @param appScope The scope the flow is collected in
     */
    suspend fun getStateFlow(scope: CoroutineScope): StateFlow<CoreServiceInit?>
}
