package ridepreview.usecase

import app.config4.GetAppConfigUseCase
import app.service.AppServiceProvider
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * Use case to check if service options are enabled in the application.
 * Returns true only if:
 * 1. Service options are enabled in the app config,
 * 2. The service options feature toggle is enabled,
 * 3. The selected app service type is Cab, Pakro, Prebook, Others or a grid service.
 */
class IsPrebookServiceEnabledUseCase(
	private val getApplicationServiceTypeUseCase: AppServiceProvider,
	private val getAppConfigUseCase: GetAppConfigUseCase,
) {
	fun execute(): Boolean {
		// The when has no else branch, so a new AppServiceType subtype fails compilation here
		// until it is classified.
		val isServiceTypeSupported =
			when (getApplicationServiceTypeUseCase.statedInFlow.value) {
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

		// A missing config or serviceOptions counts as disabled.
		val serviceOptionsConfigEnabled =
			getAppConfigUseCase
				.execute()
				.value
				?.serviceOptions
				?.enable == true

		val serviceOptionsEnabledInFt =
			FeatureToggle.ServiceOptions.enabled

		// All three checks are evaluated eagerly, and all must be true.
		return isServiceTypeSupported && serviceOptionsConfigEnabled && serviceOptionsEnabledInFt
	}
}
