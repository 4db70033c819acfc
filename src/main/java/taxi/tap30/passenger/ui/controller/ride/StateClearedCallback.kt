/*
 * Reacts to a cleared state by collapsing the screen's bottom sheet and then telling the payment
 * view model.
 */
package taxi.tap30.passenger.ui.controller.ride

internal class StateClearedCallback(private val screen: LegacyInRideScreen) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        screen.collapseBottomSheet()
        screen.paymentViewModel.stateCleared()
    }
}
