/*
 * Bottom sheet that explains a surge price and lets the rider ask to be notified when the price
 * changes. Its texts come from the surge info in the navigation arguments. The notify request goes
 * through PriceChangeViewModel, whose notifyPriceChangeButtonState drives the button. A click
 * sends the converted price change request, and the observer then shows loading or reports an
 * error. On success, the observer hands the result data to the previous screen under
 * PriceChangeNotifyResultKey and closes the sheet.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.surge

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import taxi.tap30.passenger.domain.entity.Error
import loadabledata.Loading
import app.resource.Success
import navargs.SurgeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pricechange.PriceChangeViewModel
import ridepreview.R
import ui.safeclick.setSafeOnClickListener
import surgemapper.toSurgePriceChangeRequestInfo
import surgeresult.PriceChangeNotifyResultKey
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.ridepreview.databinding.ScreenSurgePriceChangeDescriptionBinding
import app.view.util.openUrl
import taxi.tap30.passenger.extension.viewBound

class SurgePriceChangeScreen : BaseBottomSheetDialogFragment(
    R.layout.screen_surge_price_change_description,
    R.style.BottomSheetDialogRoundedTap30,
) {

    private val binding: ScreenSurgePriceChangeDescriptionBinding by viewBound(
        ScreenSurgePriceChangeDescriptionBinding::bind,
    )
    private val surgeViewModel: SurgeViewModel by navArgs()
    private val priceChangeViewModel: PriceChangeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val surgePricingInfo = surgeViewModel.surgePricingInfo
        val priceChangeRequestInfo = surgeViewModel.priceChangeRequest

        binding.surgePriceChangeTitleText.text = surgePricingInfo.title
        binding.surgePriceChangeDescText.text = surgePricingInfo.description
        // The secondary text and the notify button label are both null when probablePriceChangeNto
        // is missing.
        binding.surgePriceChangeSecondaryDescText.text = surgePricingInfo.probablePriceChangeNto?.description

        binding.surgePriceChangeNotifyMeButton.text = surgePricingInfo.probablePriceChangeNto?.subscriptionTitle
        priceChangeViewModel.observe(viewLifecycleOwner) {
            // States other than Success, Loading and Error leave the button as it is.
            when (val state = it.notifyPriceChangeButtonState) {
                is Success -> {
                    // The result is set before popping so the previous screen can read it once
                    // this sheet is gone.
                    setResult(PriceChangeNotifyResultKey, state.data)
                    findNavController().popBackStack()
                }

                is Loading -> {
                    binding.surgePriceChangeNotifyMeButton.showLoading(true)
                }

                is Error -> {
                    // On failure the loading indicator is cleared and the button is enabled again
                    // so the rider can retry, then the error title is shown.
                    binding.surgePriceChangeNotifyMeButton.showLoading(false)
                    binding.surgePriceChangeNotifyMeButton.isEnable(true)
                    showError(state.title!!)
                }

                else -> Unit
            }
        }

        binding.surgePriceChangeNotifyMeButton.setSafeOnClickListener {
            // Each click converts the request from the arguments and hands it to the view model;
            // the outcome comes back through the observer above.
            priceChangeViewModel.priceChangeNotifyRequested(priceChangeRequestInfo.toSurgePriceChangeRequestInfo())
        }

        binding.surgePriceChangeMoreInfoButton.setSafeOnClickListener {
            // With a null infoLink the button does nothing.
            surgePricingInfo.infoLink?.let {
                context?.openUrl(it)
            }
        }
    }
}
