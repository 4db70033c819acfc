/*
 * Accepts any HomeViewModel state and does nothing with it.
 */
package taxi.tap30.passenger.feature.home.origin

import taxi.tap30.passenger.feature.home.HomeViewModel

object NoOpHomeStateHandler : (HomeViewModel.State) -> Unit {
    override fun invoke(state: HomeViewModel.State) = Unit
}
