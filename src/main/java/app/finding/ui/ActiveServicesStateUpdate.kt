/*
 * Builds the next view-model state for a multi-request batch. It marks the given services as
 * active in the multi-flex data, then refreshes the loading model's incentive type, title and
 * description from the batch status details.
 */
package app.finding.ui

import findingdriver.ui.model.IncentiveState
import app.architecture.StringResource

import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch

internal class ActiveServicesStateUpdate(
    private val activeServices: List<String>?,
    private val services: List<String>,
    private val viewModel: FindingDriverRedesignBottomSheetViewModel,
    private val batch: MultiRequestBatch
) : Function1<FindingDriverRedesignBottomSheetViewModel.State, FindingDriverRedesignBottomSheetViewModel.State> {
    override fun invoke(state: FindingDriverRedesignBottomSheetViewModel.State): FindingDriverRedesignBottomSheetViewModel.State {
        // Stays null when the state has no multi-flex data, so none is created here.
        val newMultiFlexData = state.multiFlexData?.withActiveServices(
            activeServices = activeServices,
            services = services
        )

        return state.copy(
            fingingLoadingUIModel = viewModel.currentState.fingingLoadingUIModel?.copy(
                type = IncentiveState.NormalIncentive(services),
                title = StringResource.TextStringResource(batch.statusDetails.title),
                description = StringResource.TextStringResource(batch.statusDetails.description.orEmpty())
            ),
            itemsList = services,
            multiFlexData = newMultiFlexData
        )
    }
}
