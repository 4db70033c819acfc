/*
 * Observable current service type, which may be null, with an optional refresh flag that defaults
 * to false.
 */
package app.service

import taxi.tap30.passenger.domain.entity.AppServiceType

import kotlinx.coroutines.flow.StateFlow as y0_2

interface GetAppServiceTypesUseCase {
    fun execute(refresh: Boolean = false): y0_2<AppServiceType?>
}
