/*
 * Accepts any SafetyRideViewModel safety event and does nothing with it at all.
 */
package taxi.tap30.passenger.feature.home.origin

import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRideViewModel

object NoOpSafetyEventHandler : (SafetyRideViewModel.SafetyEvent) -> Unit {
    override fun invoke(event: SafetyRideViewModel.SafetyEvent) = Unit
}
