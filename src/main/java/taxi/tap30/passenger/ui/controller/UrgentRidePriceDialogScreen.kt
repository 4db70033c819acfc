/*
 * Bottom sheet that shows the old and new urgent-ride prices and lets the user accept or decline
 * the new price. Tapping reject or layoutUrgentrideprice only pops the back stack. Submit calls
 * viewModel.dorreVan(), and the observer on viewModel.dorreVan drives the rest of the flow. A
 * loading result shows a spinner on the submit button, and a success result closes the sheet. An
 * error result shows a snackbar and re-enables the button, and errorSnackBar holds that snackbar
 * across results and view destruction.
 */
package taxi.tap30.passenger.ui.controller

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ext.toLocaleDigits
import taxi.tap30.passenger.extension.viewBound
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.sollania.ui.UrgentRidePriceDialogArgs
import purchase.PurchaseError
import purchase.PurchaseLoading
import purchase.PurchaseSuccess
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ScreenUrgentRidePriceBinding
import urgentride.UrgentRideViewModel

@Deprecated(message = "Deprecated.(Delivery flow clean-up backlog)")
class UrgentRidePriceDialogScreen :
    BaseBottomSheetDialogFragment(R.layout.dialog_screen_urgent_ride_price) {

    private val args by navArgs<UrgentRidePriceDialogArgs>()
    /**
     * Read lazily from the navigation args on first use, which happens in onViewCreated.
     */
    private val oldPrice by lazy { args.oldPrice }
    private val newPrice by lazy { args.newPrice }
    private val viewModel by viewModel<UrgentRideViewModel>()
    private val viewBinding by viewBound(ScreenUrgentRidePriceBinding::bind)

    /**
     * Tracks the snackbar on screen, so a later error replaces it rather than stacking and
     * onDestroyView can close it.
     */
    private var errorSnackBar: TopErrorSnackBar? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the snackbar does not stay on screen after the sheet's view is gone.
        errorSnackBar?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.dorreVanPriceRejectButton.setSafeOnClickListener { onRejectClicked() }
        viewBinding.layoutUrgentrideprice.setSafeOnClickListener { onBackClicked() }
        viewBinding.dorreVanPriceSubmitButton.setSafeOnClickListener { onMakeUrgentClicked() }
        viewBinding.dorreVanPriceOldPriceText.apply {
            // The strike-through flag is added with a bitwise or, so any paint flags already set
            // on the text stay in place.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // The new price goes into a string template. The old price below is shown as the bare
        // formatted number.
        viewBinding.dorreVanPriceNewPriceText.text =
            view.context.getString(R.string.urgentridedialog_newprice, newPrice.toLocaleDigits(true))
        viewBinding.dorreVanPriceOldPriceText.text = oldPrice.toLocaleDigits(true)
        viewModel.dorreVan.observe(this) { result ->
            if (result == null) return@observe
            when (result) {
                is PurchaseLoading -> {
                    viewBinding.dorreVanPriceSubmitButton.showLoading(true)
                }
                is PurchaseSuccess -> {
                    viewBinding.dorreVanPriceSubmitButton.showLoading(false)
                    findNavController().popBackStack()
                }
                is PurchaseError -> {
                    // The previous snackbar is closed first, so only one error message shows at a
                    // time.
                    errorSnackBar?.dismiss()
                    // When the error has no title, the generic error_unknown text is shown.
                    errorSnackBar = TopErrorSnackBar.make(
                        view, result.title ?: getString(R.string.error_unknown), true
                    )
                    errorSnackBar?.show()
                    // Loading is switched off so the user can press submit again.
                    viewBinding.dorreVanPriceSubmitButton.showLoading(false)
                }
            }
        }
    }

    fun onBackClicked() {
        findNavController().popBackStack()
    }

    fun onMakeUrgentClicked() {
        // The outcome comes back through the dorreVan observer, not from this call.
        viewModel.dorreVan()
    }

    fun onRejectClicked() {
        findNavController().popBackStack()
    }
}
