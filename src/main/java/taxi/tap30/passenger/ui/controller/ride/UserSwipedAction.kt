/*
 * Forwards the swipe flag unchanged to the in-ride view model's userSwiped.
 */
package taxi.tap30.passenger.ui.controller.ride

import inride.InRideViewModel

class UserSwipedAction(private val viewModel: InRideViewModel) : (Boolean) -> Unit {
    override fun invoke(isSwiped: Boolean) {
        viewModel.userSwiped(isSwiped)
    }
}
