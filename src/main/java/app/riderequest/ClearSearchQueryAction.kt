package app.riderequest

import riderequest.viewmodel.RideRequestSearchViewModel

/**
 * Action that clears the search query of [RideRequestSearchViewModel].
 */
internal class ClearSearchQueryAction(
    private val rideRequestSearchViewModel: RideRequestSearchViewModel,
) : () -> Unit {
    /**
     * Lets the clear action be passed wherever a plain `() -> Unit` is expected.
     */
    override fun invoke() {
        rideRequestSearchViewModel.clearSearchQuery()
    }
}
