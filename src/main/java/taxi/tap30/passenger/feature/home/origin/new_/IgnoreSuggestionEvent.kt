/*
 * Receives home view model states and discards them; each call has no effect.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import taxi.tap30.passenger.feature.home.HomeViewModel

object IgnoreSuggestionEvent : (HomeViewModel.State) -> Unit {
    override fun invoke(state: HomeViewModel.State) {
    }
}
