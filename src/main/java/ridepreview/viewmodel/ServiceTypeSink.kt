package ridepreview.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.mapToGateway

/**
 * Sink for [RidePreviewViewModel] that applies each [AppServiceType] to the state and
 * re-submits the current ride preview params with the matching gateway.
 * */
class ServiceTypeSink(
    private val viewModel: RidePreviewViewModel
) : FlowCollector<AppServiceType> {
    override suspend fun emit(serviceType: AppServiceType) {
        fun RidePreviewViewModel.State.copyWithServiceType(serviceType: AppServiceType) = copy(
            appServiceType = serviceType
        )

        // The state must be updated first, because the gateway below is read back from
        // currentState rather than from the emitted value.
        viewModel.applyState { copyWithServiceType(serviceType) }

        val currentServiceType =
            viewModel.currentState.appServiceType.mapToGateway()
        // Nothing is re-submitted while there are no current params.
        viewModel.currentParams()
            ?.copy(gateway = currentServiceType)
            ?.let {
                viewModel.setRidePreviewParamUseCase.execute(it)
            }
    }

}
