/*
 * Forwards each nullable text value, with the ride-state listener, to the screen's
 * handleFinalizationTimer.
 */
package taxi.tap30.passenger.ui.controller.ride

import inride.RideStateHolder

internal class TextCallback(
    private val screen: InRideLegacyScreen,
    private val listener: RideStateHolder.State
) : (String?) -> Unit {
    override fun invoke(it: String?) =
        screen.handleFinalizationTimer(it, listener)
}
