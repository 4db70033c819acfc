/*
 * A home page binding action handler that accepts every action and performs nothing.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import homepage.HomePageBindingImplContract

private object NoOpActionHandler : (HomePageBindingImplContract.Action) -> Unit {
    override fun invoke(action: HomePageBindingImplContract.Action) {}
}
