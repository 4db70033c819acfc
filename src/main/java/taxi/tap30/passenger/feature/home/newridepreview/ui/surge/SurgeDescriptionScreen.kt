/*
 * Bottom sheet that shows a surge pricing title and description from its navigation arguments. It
 * offers two actions: one button closes the sheet by popping the back stack, and another opens the
 * surge info link. It keeps no state beyond the arguments and the view binding.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.surge

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navargs.SurgeDescriptionViewModel
import ridepreview.R
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.ridepreview.databinding.ScreenSurgeDescriptionBinding
import app.view.util.openUrl
import taxi.tap30.passenger.extension.viewBound

@Deprecated(
    "Deprecated, replaced with redesigned Ride Preview.(clean-up backlog)",
)
class SurgeDescriptionScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_surge_description, R.style.BottomSheetDialogRoundedTap30) {

    /**
     * Read from the navigation arguments rather than created as a view model; the texts and the
     * link all come from its surgePricingInfo.
     */
    private val viewModel: SurgeDescriptionViewModel by navArgs()

    private val binding: ScreenSurgeDescriptionBinding by viewBound(ScreenSurgeDescriptionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.surgeDescriptionTextView.text = viewModel.surgePricingInfo.description
        binding.surgeTitleTextViewa.text = viewModel.surgePricingInfo.title

        binding.surgeGotItButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.surgeMoreInfoButton.setOnClickListener {
            // With a null infoLink the button does nothing, and openUrl is also skipped when the
            // fragment has no context.
            viewModel.surgePricingInfo.infoLink?.let {
                context?.openUrl(it)
            }
        }
    }
}
