/*
 * On dismissal, marks the tutorial key fulfilled only when the flag is false, then hides the
 * tooltip either way.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

/**
 * Handles tutorial dismiss.
 */
internal class TutorialDismissHandler(
    private val screen: InRideLegacyScreen,
    private val tutorial: Hint.Tutorial
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        if (!it) {
            screen.getRideTripPresenter().tutorialFulfill(tutorial.key)
        }
        screen.getViewBinding().gallaRoTooltip.hide(false)
    }
}
