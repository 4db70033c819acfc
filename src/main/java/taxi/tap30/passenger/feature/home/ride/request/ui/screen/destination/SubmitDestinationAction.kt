/*
 * Submits the destination through onPinClicked, then logs the analytics event and notifies the
 * view model of the submit click.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import analytics.AnalyticsLogger
import destinationevents.selectDestinationEvent

class SubmitDestinationAction(private val screen: SelectNewDestinationScreen) : () -> Unit {
    override fun invoke() {
        screen.onPinClicked()
        AnalyticsLogger.log(selectDestinationEvent)
        screen.homeViewModel.logDestinationSubmitButtonClicked()
    }
}
