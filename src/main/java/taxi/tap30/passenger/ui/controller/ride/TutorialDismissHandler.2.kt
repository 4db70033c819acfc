/*
 * On dismissal, marks the tutorial fulfilled by its key unless it was ignored, then hides the
 * tooltip.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

class TutorialDismissHandler(
    private val screen: InRideRedesignScreen,
    private val tutorial: Hint.Tutorial
) : (Boolean) -> Unit {

    override fun invoke(isIgnored: Boolean) {
        if (!isIgnored) {
            screen.rideTimer.tutorialFulfill(key = tutorial.key)
        }
        // Runs in both cases and hides without animation.
        screen.viewBinding.gallaRoTooltip.hide(animate = false)
    }

}
