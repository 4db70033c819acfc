package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.datastore.Referral

/**
 * Handler that shows the free-ride section when a [Referral] event is received.
 */
internal class ReferralHandler(
    private val screen: InRideRedesignScreen
) : Function1<Referral, Unit> {
    override fun invoke(it: Referral) {
        // Every referral event is passed on as is, with no filtering.
        screen.showFreeRideSection(it)
    }
}
