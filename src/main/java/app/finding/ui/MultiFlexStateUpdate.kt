/*
 * Replaces the state's multi-flex data with a UI model built from the options wrapper and the keys
 * of the requested services. It also uses the ride preview config and takes the ride's service key
 * as the default.
 */
package app.finding.ui

import findingdriver.ui.model.toMultiFlexUiModel

import taxi.tap30.passenger.datastore.RidePreviewServicesConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper

internal class MultiFlexStateUpdate(
    private val wrapper: MultiRequestServicesWrapper,
    private val services: List<String>,
    private val config: RidePreviewServicesConfig,
    private val ride: Ride
) : Function1<FindingDriverRedesignBottomSheetViewModel.State, FindingDriverRedesignBottomSheetViewModel.State> {
    override fun invoke(state: FindingDriverRedesignBottomSheetViewModel.State): FindingDriverRedesignBottomSheetViewModel.State {
        return state.copy(
            multiFlexData = wrapper.toMultiFlexUiModel(
                activeRequestKeys = services,
                ridePreviewConfig = config,
                defaultServiceKey = ride.serviceKey
            )
        )
    }
}
