/*
 * Shows surge pricing details in a bottom sheet and lets the user ask to be notified about a
 * probable price change. The navigation arguments fill the texts, the notify button sends the
 * converted request to SurgePriceChangeViewModel, and the observer reacts to the view model's
 * notifyPriceChangeButtonState. On success the result is handed back and the sheet closes, while
 * the loading and error states drive the button's spinner and an error message.
 */
package taxi.tap30.passenger.feature.home.newridepreview.surge.view

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.view.util.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import resultstate.ResultState
import surgeargs.SurgePriceChangeArgs
import surgepricechange.SurgePriceChangeRequestResult
import surgepricechange.SurgePriceChangeViewModel
import surgepricechange.toSurgePriceChangeRequestInfo
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenSurgePriceChangeDescriptionBinding
import ui.safeclick.setSafeOnClickListener

class SurgePriceChangeScreen :
    BaseBottomSheetDialogFragment(
        R.layout.screen_surge_price_change_description,
        R.style.BottomSheetDialogRoundedTap30
    ) {

    // Arguments
    private val args: SurgePriceChangeArgs by navArgs()

    // View binding
    private val viewBinding by viewBound(ScreenSurgePriceChangeDescriptionBinding::bind)

    // ViewModel
    private val viewModel by viewModel<SurgePriceChangeViewModel>()

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val surgePricingInfo = args.surgePricingInfo
        val priceChangeRequest = args.priceChangeRequest

        viewBinding.surgePriceChangeTitleText.text = surgePricingInfo.title
        viewBinding.surgePriceChangeDescText.text = surgePricingInfo.description
        // probablePriceChangeNto is optional, and when it is null, null is passed for both the
        // secondary description and the button label.
        viewBinding.surgePriceChangeSecondaryDescText.text = surgePricingInfo.probablePriceChangeNto?.description
        viewBinding.surgePriceChangeNotifyMeButton.setText(surgePricingInfo.probablePriceChangeNto?.subscriptionTitle)

        observeViewState()

        viewBinding.surgePriceChangeNotifyMeButton.setSafeOnClickListener {
            // The navigation argument is converted into request info only when the button is
            // clicked.
            viewModel.priceChangeNotifyRequested(priceChangeRequest.toSurgePriceChangeRequestInfo())
        }

        viewBinding.surgePriceChangeMoreInfoButton.setSafeOnClickListener {
            surgePricingInfo.infoLink?.let { infoLink ->
                context?.let {
                    it.openUrl(infoLink)
                }
            }
        }
    }

    private fun observeViewState() {
        viewModel.observe(viewLifecycleOwner) { state ->
            when (state.notifyPriceChangeButtonState) {
                is ResultState.Success -> {
                    // The result is set under SurgePriceChangeRequestResult before popping, so the
                    // previous screen can read it after the sheet closes.
                    setResult(SurgePriceChangeRequestResult, state.notifyPriceChangeButtonState.data)
                    findNavController().popBackStack()
                }
                is ResultState.Loading -> {
                    viewBinding.surgePriceChangeNotifyMeButton.showLoading(true)
                }
                is ResultState.Error -> {
                    // Turning the loading indicator off and enabling the button again lets the
                    // user retry after a failure.
                    viewBinding.surgePriceChangeNotifyMeButton.showLoading(false)
                    viewBinding.surgePriceChangeNotifyMeButton.isEnable(true)
                    // The title is asserted non-null, so any error state that reaches this branch
                    // must carry a title.
                    showError(state.notifyPriceChangeButtonState.title!!)
                }
                else -> {
                    // no-op
                }
            }
        }
    }
}
