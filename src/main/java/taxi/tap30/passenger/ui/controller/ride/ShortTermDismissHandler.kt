/*
 * Confirm-state callback for the short-term show-up's dismiss state. A swipe in either direction
 * reports the dismissal to the view model.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.material.DismissValue

class ShortTermDismissHandler(private val screen: LegacyInRideScreen) : (DismissValue) -> Boolean {
    override fun invoke(it: DismissValue): Boolean {
        if (it == DismissValue.DismissedToEnd || it == DismissValue.DismissedToStart)
            screen.inRideShowUpViewModel.showUpDismissed()
        // Returns true for every value, Default included, so no state change is ever refused.
        return true
    }
}
