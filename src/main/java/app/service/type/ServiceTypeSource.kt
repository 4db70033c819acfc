/*
 * Declares execute, which takes an o0_2 argument and yields a y0_2 of AppServiceType, plus a
 * getter for such a y0_2.
 */
package app.service.type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

import taxi.tap30.passenger.domain.entity.AppServiceType

interface ServiceTypeSource {
    suspend fun execute(coroutineScope: CoroutineScope): StateFlow<AppServiceType>

    val statedInFlow: StateFlow<AppServiceType>
}
