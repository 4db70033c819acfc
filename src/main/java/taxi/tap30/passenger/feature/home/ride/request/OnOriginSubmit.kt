/*
 * Selects the origin from the map without animation, then logs the selection event and the view
 * model's submit-button click.
 */
package taxi.tap30.passenger.feature.home.ride.request

import analytics.AnalyticsLogger
import pickupevents.PickupAnalyticsEvents

private class OnOriginSubmit(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.selectOriginFromMap(animate = false)
        AnalyticsLogger.log(PickupAnalyticsEvents.selectOriginEvent)
        screen.homeViewModel.logOriginSubmitButtonClicked()
    }
}
