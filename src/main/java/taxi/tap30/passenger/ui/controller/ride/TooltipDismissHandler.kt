/*
 * Closes the tutorial tooltip and records the tutorial as fulfilled unless the flag says it was
 * dismissed.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

internal class TooltipDismissHandler(
    private val screen: LegacyInRideScreen,
    private val tutorial: Hint.Tutorial
) :
    (Boolean) -> Unit {
    override fun invoke(dismissed: Boolean) {
        // Only a false flag fulfils the tutorial. The tooltip is hidden without animation in both
        // cases.
        if (dismissed.not())
            screen.rideViewModel.tutorialFulfill(tutorial.key)
        screen.viewBinding.gallaRoTooltip.hide(animate = false)
    }
}
