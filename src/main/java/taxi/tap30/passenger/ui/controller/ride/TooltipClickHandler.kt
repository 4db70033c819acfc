/*
 * When the tooltip is clicked, marks the tutorial as fulfilled in the ride view model, identified
 * by its key.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

internal class TooltipClickHandler(
    private val screen: LegacyInRideScreen,
    private val tutorial: Hint.Tutorial
) : () -> Unit {
    override fun invoke() {
        screen.rideViewModel.tutorialFulfill(tutorial.key)
    }
}
