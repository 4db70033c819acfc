/*
 * Hides the keyboard, then launches a coroutine in the view lifecycle scope. Lifecycle scope
 * cancels it when the view is destroyed. The coroutine handles the no-internet dialog.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class HideKeyboardAction(private val screen: SelectNewDestinationScreen) : () -> Unit {
    override fun invoke() {
        screen.hideKeyboard()
        screen.viewLifecycleOwner.lifecycleScope.launch {
            screen.showsNoInternetDialog().handle(screen.requireActivity())
        }
    }
}
