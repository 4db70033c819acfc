/*
 * Navigates from the screen to the turn-on-GPS destination, passing the localized negative-button
 * title as an argument. It returns true after the navigate call.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.navigation.fragment.findNavController
import core.R

class TurnGpsOnAction(private val screen: SelectOriginScreen) : () -> Boolean {
    override fun invoke(): Boolean {
        screen.findNavController().navigate(
            OriginNavDirections.actionGlobalTurnGpsOn(
                screen.getString(R.string.home_gps_negative_button_title)
            )
        )
        return true
    }
}
