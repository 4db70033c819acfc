/*
 * Accepts safety ride view model events and drops them; invoking it has no effect.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRideViewModel

object SafetyEventIgnorer : (SafetyRideViewModel.Event) -> Unit {
    override fun invoke(event: SafetyRideViewModel.Event) {
    }
}
