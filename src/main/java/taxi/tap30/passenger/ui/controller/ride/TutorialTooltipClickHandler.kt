/*
 * On tooltip click, marks the tutorial fulfilled on the ride timer by its key.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

class TutorialTooltipClickHandler(
    private val screen: InRideRedesignScreen,
    private val tutorial: Hint.Tutorial
) : () -> Unit {

    override fun invoke() = screen.rideTimer.tutorialFulfill(key = tutorial.key)

}
