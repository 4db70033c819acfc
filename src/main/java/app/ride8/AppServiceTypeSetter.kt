/*
 * Implements AppServiceSelector by writing the chosen AppServiceType straight into the shared
 * ApplicationTypeStore.
 */
package app.ride8

import app.state4.ApplicationTypeStore
import app.service.AppServiceSelector
import taxi.tap30.passenger.domain.entity.AppServiceType

class AppServiceTypeSetter(
  private val serviceRepository:ApplicationTypeStore
): AppServiceSelector {
  override fun execute(type: AppServiceType){
    serviceRepository.setApplicationType(type)
  }
}
