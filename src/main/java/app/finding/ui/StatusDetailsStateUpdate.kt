/*
 * State reducer that rebuilds the loading UI model from a ride and its optional status details and
 * keeps the rest of the state. Icons, urgency, title and description are each worked out
 * separately, then combined under a Normal incentive state.
 */
package app.finding.ui

import app.architecture.StringResource
import findingdriver.ui.model.FindingLoadingUIModel
import findingdriver.ui.model.IncentiveState
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusDetails
import taxi.tap30.passenger.feature.findingdriver.R

class StatusDetailsStateUpdate(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel,
    private val ride: Ride,
    private val details: StatusDetails?
) : (FindingDriverRedesignBottomSheetViewModel.State) -> FindingDriverRedesignBottomSheetViewModel.State {
    override fun invoke(
        state: FindingDriverRedesignBottomSheetViewModel.State
    ): FindingDriverRedesignBottomSheetViewModel.State {
        // Existing active request icons take priority. Only when they are null is a one-item list
        // built from the selected service icon URL.
        val icons = state.activeRequestIcons ?: listOf(
            viewModel.selectedServiceIconUrlUseCase.execute().value
        )
        // Urgent only when the use case allows it for this ride and the ride is still in
        // FINDING_DRIVER status. Any other status gives false.
        val isUrgent = viewModel.isUrgentEnableUseCase.execute(ride) &&
            ride.status == RideStatus.FINDING_DRIVER
        // The title from the details is used when it is non-null, even if it is empty. Only a null
        // title falls back to the bundled string resource.
        val title = details?.title?.let { StringResource.TextStringResource(it) }
            ?: StringResource.ResStringResource(R.string.finding_driver)
        // Missing details or a null description become an empty text rather than null.
        val description = StringResource.TextStringResource(details?.description.orEmpty())
        return state.copy(
            fingingLoadingUIModel = FindingLoadingUIModel(
                IncentiveState.Normal(icons),
                isUrgent, title, description
            )
        )
    }
}
