/*
 * Logs the origin flow's back-select event, then passes the back press to the hosting activity, if
 * attached.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

private class BackPressAction(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        with(screen) {
            originFlowViewModel.logBackSelectEvent()
            activity?.onBackPressed()
        }
    }
}
