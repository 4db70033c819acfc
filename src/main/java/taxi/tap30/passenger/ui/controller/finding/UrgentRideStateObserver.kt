/*
 * Drives the finding screen's urgent-ride button and error UI from urgent-price states. Loading
 * shows the button's loading indicator. Success hides it and opens the urgent price dialog, and
 * error hides it and shows a top error snackbar.
 */
package taxi.tap30.passenger.ui.controller.finding

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import databinding.FindingDriverLayoutBinding
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.UrgentRidePrice
import urgentprice.UrgentPriceError
import urgentprice.UrgentPriceLoading
import urgentprice.UrgentPriceState
import urgentprice.UrgentPriceSuccess

class UrgentRideStateObserver<T>(
    private val binding: FindingDriverLayoutBinding,
    private val screen: FindingDriverScreen,
    private val view: View
) : Observer<T> {
    override fun onChanged(state: T) {
        // A null state returns early and changes nothing. Any other value is cast to
        // UrgentPriceState, so a value of another type throws ClassCastException. A state type
        // outside the three branches is left without action.
        when (val uiState = (state ?: return) as UrgentPriceState<*>) {
            is UrgentPriceSuccess -> {
                // The loading indicator is hidden before anything else, so it stops even when no
                // ride id comes back. The result is cast unchecked to a price and optional id
                // pair, so a wrong element type only fails once the price is read.
                binding.urgentridebuttonBratenor.hideLoading()
                // The dialog is opened only when the id paired with the price is present.
                @Suppress("UNCHECKED_CAST")
                val (urgentRidePrice, rideId) = uiState.result as Pair<UrgentRidePrice, Long?>
                if (rideId != null) {
                    screen.findNavController().navigate(
                        UrgentRidePriceDirections.openUrgentRidePriceDialog(
                            rideId,
                            urgentRidePrice.urgentRidePrice
                        )
                    )
                }
            }
            is UrgentPriceError -> {
                binding.urgentridebuttonBratenor.hideLoading()
                // With a null title the loader is hidden but no message appears.
                uiState.title?.let { errorTitle ->
                    screen.errorSnackBar?.dismiss()
                    // The previous snackbar is dismissed before it is replaced, so at most one
                    // error bar from this screen is visible. The stored reference lets the next
                    // error dismiss it.
                    screen.errorSnackBar = TopErrorSnackBar.make(view, errorTitle, true)
                    screen.errorSnackBar?.show(0)
                }
            }
            is UrgentPriceLoading -> binding.urgentridebuttonBratenor.showLoading()
        }
    }
}
