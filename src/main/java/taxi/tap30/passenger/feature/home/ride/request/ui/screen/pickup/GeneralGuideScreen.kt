/*
 * Shows a bottom-sheet guide whose texts come from navigation arguments. Its accept button pops
 * the navigation back stack, which closes the sheet.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import guide.GeneralGuideScreenArgs
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenGeneralGuideBinding
import taxi.tap30.passenger.extension.viewBound

class GeneralGuideScreen : BottomSheetDialogFragment() {

    val args by navArgs<GeneralGuideScreenArgs>()

    private val viewBinding by viewBound(ScreenGeneralGuideBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.screen_general_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title and button text are optional: when either is null, the layout's own text stays.
        // The description is always set.
        if (args.title != null) viewBinding.guideTitleText.text = args.title
        if (args.buttonText != null) viewBinding.guideAcceptButton.text = args.buttonText

        viewBinding.guideDescription.text = args.description

        // Closing goes through the nav controller, so the sheet has to be shown as a navigation
        // destination.
        viewBinding.guideAcceptButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
