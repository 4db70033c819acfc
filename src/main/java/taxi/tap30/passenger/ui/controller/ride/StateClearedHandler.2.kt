/*
 * When a state is cleared, collapses the screen's bottom sheet, then notifies its payment
 * provider.
 */
package taxi.tap30.passenger.ui.controller.ride

class StateClearedHandler(private val screen: InRideRedesignScreen) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        screen.collapseBottomSheet()
        screen.paymentProvider.stateCleared()
    }
}
