/*
 * For each ride, fetches the multi-request options for its batch and applies one of two state
 * updates, depending on whether the multi-flex redesign is enabled. It then emits Unit downstream.
 */
package app.finding.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

import taxi.tap30.passenger.domain.entity.Ride

internal class MultiRequestMappingCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) : FlowCollector<Ride> {
    override suspend fun emit(value: Ride) {
        val ride = value

        // A ride without a batch id skips every lookup but still emits downstream.
        ride.batchId?.let { batchId ->
            val wrapper = viewModel.fetchMultipleRequestOptionsUseCase.execute(batchId)

            when {
                !viewModel.isFindingPageMultiFlexRedesignEnabled() -> {
                    if (viewModel.isMultiRequestEnabled()) {
                        val hasServices = wrapper.services.isNotEmpty()
                        // Starts observing updates only when services exist and observation is not
                        // already marked as running.
                        if (hasServices && !viewModel.isObservingMultiRequests) {
                            viewModel.observeMultiRequestUpdates()
                        }
                        viewModel.applyState(
                            DialogStateUpdate(
                                showAccept = hasServices,
                                wrapper = wrapper
                            )
                        )
                    }
                }
                else -> {
                    // Reads only the current batch from the flow, and a null batch gives an empty
                    // service list.
                    val batch = viewModel.multipleRequestBatchFlowUseCase.execute().first()
                    val services = batch?.services?.map { it.serviceKey } ?: emptyList()
                    val config = viewModel.ridePreviewConfigDataStore.getConfig()
                    // With no stored config, the multi-flex data is left as it is.
                    config?.let { cfg ->
                        viewModel.applyState(
                            MultiFlexStateUpdate(
                                wrapper = wrapper,
                                services = services,
                                config = cfg,
                                ride = ride
                            )
                        )
                    }
                }
            }
        }

        // Runs after every ride, whichever branch ran, so downstream gets one Unit per ride.
        downstream.emit(Unit)
    }
}
