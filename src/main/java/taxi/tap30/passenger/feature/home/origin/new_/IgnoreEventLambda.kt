/*
 * Accepts shared scoped view model events and discards them; each call has no effect.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import sharedmodels.SharedScopedViewModel

object IgnoreEventLambda : (SharedScopedViewModel.Event) -> Unit {
    override fun invoke(event: SharedScopedViewModel.Event) {
    }

}
