/*
 * Passes each received referral straight to the screen's showReferralFreeRide handler.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.datastore.Referral

internal class ReferralCallback(private val screen: InRideLegacyScreen) : (Referral) -> Unit {
    override fun invoke(it: Referral) {
        screen.showReferralFreeRide(it)
    }
}
