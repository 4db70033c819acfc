/*
 * Maps each rating action to a screen, ending the tracked moment first. RateById opens rating for
 * that ride unless skipRating is set, Skip opens the finance block screen, and Dismiss opens
 * core-service loading. Null does nothing.
 */
package home.sideeffects

import kotlinx.coroutines.flow.FlowCollector
import ride.rating.RatingAction
import app.navigator.SollafenNavigator
import taxi.tap30.passenger.domain.util.SollafenScreen

class RideEventCollector(
    private val skipRating: Boolean,
    private val navigator: SollafenNavigator,
) : FlowCollector<RatingAction?> {

    override suspend fun emit(value: RatingAction?) {
        when (value) {
            is RatingAction.RateById -> {
                // When skipRating is true, a RateById action does nothing at all and leaves the
                // tracked moment open.
                if (!skipRating) {
                    endDestinationEvent()
                    navigator.navigateToScreen(SollafenScreen.Ride.RateById(value.rideId.id))
                }
            }

            is RatingAction.Skip -> {
                endDestinationEvent()
                navigator.navigateToScreen(SollafenScreen.Finance.Block)
            }

            RatingAction.Dismiss -> {
                endDestinationEvent()
                navigator.navigateToScreen(SollafenScreen.General.CoreServiceLoading)
            }

            null -> Unit
        }
    }
}
