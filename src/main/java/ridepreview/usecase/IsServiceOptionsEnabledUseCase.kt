/*
 * Decides whether service options are offered, requiring all three checks to pass: the current app
 * service type, the local feature toggle and the backend app config flag.
 */
package ridepreview.usecase

import app.service.AppServiceProvider as ServiceTypeSource
import app.config4.GetAppConfigUseCase
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.domain.entity.AppServiceType

class IsServiceOptionsEnabledUseCase(
  private val getApplicationServiceTypeUseCase: ServiceTypeSource,
  private val getAppConfigUseCase: GetAppConfigUseCase,
) {
  fun execute(): Boolean {
    // The when has no else branch, so a new service type will not compile until it is placed here;
    // every Grid value counts as enabled.
    val isServiceTypeEnabled = when (getApplicationServiceTypeUseCase.statedInFlow.value) {
      AppServiceType.Tile.Cab,
      AppServiceType.Tile.Pakro,
      AppServiceType.Tile.Prebook,
      AppServiceType.Tile.Others,
      is AppServiceType.Grid,
        -> true

      AppServiceType.Tile.Delivery,
      AppServiceType.Tile.InterCity,
      AppServiceType.Tile.Calbevan,
        -> false
    }

    val isFeatureToggleEnabled = FeatureToggle.ServiceOptions.enabled
    // A missing config or a missing serviceOptions entry counts as disabled, since only an
    // explicit true passes.
    val isBackendFeatureEnabled = getAppConfigUseCase.execute().value?.serviceOptions?.enable == true

    return isServiceTypeEnabled && isFeatureToggleEnabled && isBackendFeatureEnabled
  }
}
