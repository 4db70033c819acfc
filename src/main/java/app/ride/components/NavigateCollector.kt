/*
 * Turns rating-state emissions into navigation, sending the navigator to the core service loading
 * screen.
 */
package app.ride.components

import app.navigator.SollafenNavigator
import kotlinx.coroutines.flow.FlowCollector
import ride.rating.RatingState
import taxi.tap30.passenger.domain.util.SollafenScreen

internal class NavigateCollector(
    private val sollafenNavigator: SollafenNavigator,
) : FlowCollector<RatingState> {

    override suspend fun emit(value: RatingState) {
        // Only the Hidden state leads to navigation; any other value passes through without
        // effect.
        when (value) {
            RatingState.Hidden -> {
                sollafenNavigator.navigateToScreen(
                    screen = SollafenScreen.General.CoreServiceLoading,
                )
            }
        }
    }
}
