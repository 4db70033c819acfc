/*
 * Drives the urgent-ride button from purchase-state updates: loading shows its spinner, and
 * success or error hides it. On an error with a title, a top error snackbar is shown, stored in
 * the screen's shared field.
 */
package taxi.tap30.passenger.ui.controller.finding

import android.view.View
import androidx.lifecycle.Observer
import app.bindings.BrateNorBinding
import loadable.PurchaseError
import loadable.PurchaseLoading
import loadable.PurchaseState
import loadable.PurchaseSuccess
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar

class UrgentPriceObserver<T>(private val binding: BrateNorBinding, private val screen: OldFindingDriverScreen, private val view: View) : Observer<T> {
    override fun onChanged(value: T) {
        // Null emissions are ignored, and any non-null value must be a PurchaseState or the cast
        // throws.
        if (value == null) return
        when (val state = value as PurchaseState) {
            is PurchaseSuccess -> {
                binding.urgentridebuttonBratenor.hideLoading()
                (state.result as Pair<*, *>).second as Long
            }

            is PurchaseError -> {
                binding.urgentridebuttonBratenor.hideLoading()
                // Errors without a title only stop the loading indicator.
                state.title?.let { title ->
                    screen.errorSnackBar?.dismiss()
                    screen.errorSnackBar =
                        TopErrorSnackBar.make(
                            view,
                            title,
                            true,
                        )
                    screen.errorSnackBar?.show(0)
                }
            }

            is PurchaseLoading -> {
                binding.urgentridebuttonBratenor.showLoading()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
