/*
 * Callback that passes each Referral it receives to the screen's showFreeRide.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.datastore.Referral

class ShowFreeRideAction(
    private val screen: LegacyInRideScreen
) : (Referral) -> Unit {
    override fun invoke(it: Referral) {
        screen.showFreeRide(it)
    }
}
