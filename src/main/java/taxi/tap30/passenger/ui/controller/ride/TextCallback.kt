package taxi.tap30.passenger.ui.controller.ride

import gallaro.RideStateHolder

internal class TextCallback(
    private val screen: GallaRoLegacyScreen,
    private val listener: RideStateHolder.State
) : (String?) -> Unit {
    /**
     * Null text is passed through unchanged to the screen, along with this ride state.
     */
    override fun invoke(it: String?) =
        screen.handleFinalizationTimer(it, listener)
}
