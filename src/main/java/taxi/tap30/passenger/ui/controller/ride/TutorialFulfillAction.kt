/*
 * Action that marks the given tutorial's key as fulfilled through the ride trip presenter when
 * invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint

  /**
 * Fulfills a tutorial key.
 */
  internal class TutorialFulfillAction(
  private val screen: InRideLegacyScreen,
  private val tutorial: Hint.Tutorial
  ) : Function0<Unit> {

  override fun invoke() {
	  screen.getRideTripPresenter().tutorialFulfill(tutorial.key)
  }
}
