/*
 * Exposes the store's applicationType StateFlow as AppServiceFlowUseCase; callers get the live
 * flow, so later writes to that store reach collectors.
 */
package app.ride8

import app.state4.ApplicationTypeStore
import app.service.AppServiceFlowUseCase
import taxi.tap30.passenger.domain.entity.AppServiceType
import kotlinx.coroutines.flow.StateFlow as y0_2

class ApplicationTypeProvider(
  private val serviceRepository: ApplicationTypeStore
):AppServiceFlowUseCase{
  override fun execute(): y0_2<AppServiceType>{
    return serviceRepository.applicationType
  }
}
