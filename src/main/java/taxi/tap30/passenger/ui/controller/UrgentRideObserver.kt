/*
 * Turns urgent-ride state changes into UI actions on the screen's urgent-ride button. On loading
 * it shows the button's loader, on success it navigates to the price dialog, and on error it shows
 * a top error snackbar. The screen's errorSnackBar field is shared state: each titled error
 * replaces the snackbar stored there.
 */
package taxi.tap30.passenger.ui.controller

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.UrgentRidePrice
import zm.UrgentRideError
import zm.UrgentRideLoading
import zm.UrgentRideState
import zm.UrgentRideSuccess
import zr.BrateNorBinding

class UrgentRideObserver(
    private val binding: BrateNorBinding,
    private val screen: FindingDriverScreen,
    private val view: View
) :
    Observer<UrgentRideState?> {
    override fun onChanged(urgentRideState: UrgentRideState?) {
        // A null state, or any other subtype, matches no branch and changes nothing.
        when (urgentRideState) {
            is UrgentRideSuccess -> {
                binding.urgentridebuttonBratenor.hideLoading()
                // Navigation happens only when the result's second value is non-null. The first
                // value is cast to UrgentRidePrice, which throws if it is any other type.
                urgentRideState.result.second?.let {
                    screen.findNavController().navigate(
                        FindingDriverDirections.openUrgentRidePriceDialog(
                            it,
                            (urgentRideState.result.first as UrgentRidePrice).urgentRidePrice
                        )
                    )
                }
            }

            is UrgentRideError -> {
                binding.urgentridebuttonBratenor.hideLoading()

                // An error without a title only hides the loader and shows no snackbar.
                urgentRideState.title?.let {
                    screen.errorSnackBar?.dismiss()

                    screen.errorSnackBar = TopErrorSnackBar.make(
                        view,
                        it,
                        true
                    )

                    screen.errorSnackBar?.show(0)
                }
            }

            is UrgentRideLoading -> {
                binding.urgentridebuttonBratenor.showLoading()
            }
        }
    }
}
