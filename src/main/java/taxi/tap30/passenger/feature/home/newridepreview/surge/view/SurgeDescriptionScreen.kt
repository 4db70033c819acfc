/*
 * Shows surge pricing details in a rounded bottom sheet, filling the title and description from
 * navigation arguments once the view exists. The "got it" button closes the sheet by popping the
 * back stack, and the "more info" button opens the optional info link.
 */
package taxi.tap30.passenger.feature.home.newridepreview.surge.view

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.view.util.openUrl
import surgeargs.SurgeDescriptionArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenSurgeDescriptionBinding

class SurgeDescriptionScreen :
    BaseBottomSheetDialogFragment(
        R.layout.screen_surge_description,
        R.style.BottomSheetDialogRoundedTap30
    ) {

    // Arguments
    private val args: SurgeDescriptionArgs by navArgs()

    // View binding
    private val viewBinding by viewBound(ScreenSurgeDescriptionBinding::bind)

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the view binding can resolve against the view that has
        // just been created.
        setupUi()
    }

    private fun setupUi() = with(viewBinding) {
        surgeDescriptionTextView.text = args.surgePricingInfo.description
        surgeTitleTextViewa.text = args.surgePricingInfo.title
        surgeGotItButton.setOnClickListener(::onGotItClicked)
        surgeMoreInfoButton.setOnClickListener(::onMoreInfoClicked)
    }


    // region Listeners ────────────────────────────────────────────────────────────────────────────
    private fun onGotItClicked(v: android.view.View) {
        // Popping the back stack removes this dialog destination and returns to the previous
        // screen.
        findNavController().popBackStack()
    }

    private fun onMoreInfoClicked(v: android.view.View) {
        // Nothing happens when infoLink is null or the fragment has no context, such as after it
        // has been detached.
        args.surgePricingInfo.infoLink?.let { infoLink ->
            context?.let {
                it.openUrl(infoLink)
            }
        }
    }
// endregion  Listeners ────────────────────────────────────────────────────────────────────────────
}
