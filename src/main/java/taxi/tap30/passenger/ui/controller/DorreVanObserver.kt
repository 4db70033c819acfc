package taxi.tap30.passenger.ui.controller

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.DorreVanPrice
import zm.DorreVanError
import zm.DorreVanLoading
import zm.DorreVanState
import zm.DorreVanSuccess
import zr.BrateNorBinding

class DorreVanObserver(
    private val binding: BrateNorBinding,
    private val screen: FindingDriverScreen,
    private val view: View
) :
    Observer<DorreVanState?> {
    override fun onChanged(dorreVanState: DorreVanState?) {
        // A null state matches no branch, so the observer does nothing.
        when (dorreVanState) {
            is DorreVanSuccess -> {
                binding.urgentridebuttonBratenor.hideLoading()
                // Navigation happens only when second is non-null, and first must then be an
                // DorreVanPrice or the cast throws.
                dorreVanState.result.second?.let {
                    screen.findNavController().navigate(
                        FindingDriverDirections.openDorreVanPriceDialog(
                            it,
                            (dorreVanState.result.first as DorreVanPrice).dorreVanPrice
                        )
                    )
                }
            }

            is DorreVanError -> {
                binding.urgentridebuttonBratenor.hideLoading()

                // An error without a title only stops the loading indicator.
                dorreVanState.title?.let {
                    // The previous snackbar is dismissed first so only one error shows at a time.
                    screen.errorSnackBar?.dismiss()

                    screen.errorSnackBar = TopErrorSnackBar.make(
                        view,
                        it,
                        true
                    )

                    screen.errorSnackBar?.show(0)
                }
            }

            is DorreVanLoading -> {
                binding.urgentridebuttonBratenor.showLoading()
            }
        }
    }
}
