/*
 * Shows a bottom-sheet dialog whose title, button label and description come from navigation
 * arguments, and closes it when the button is tapped. The layout is inflated in onCreateView, and
 * the binding is read only in onViewCreated, once that view exists.
 */
package taxi.tap30.passenger.ridepreview.request.ui.screen.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import guide.GeneralGuideScreenArgs
import taxi.tap30.passenger.feature.ridepreview.databinding.ScreenGeneralGuideBinding
import taxi.tap30.passenger.feature.ridepreview.R

class GeneralGuideScreen : BottomSheetDialogFragment() {

    val args: GeneralGuideScreenArgs by navArgs()

    private val viewBinding by viewBound(ScreenGeneralGuideBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.screen_general_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title and button label are replaced only when their arguments are non-null, so the texts
        // set in the layout stay otherwise.
        args.title?.let { viewBinding.guideTitleText.text = it }
        args.buttonText?.let { viewBinding.guideAcceptButton.text = it }
        viewBinding.guideDescription.text = args.description
        viewBinding.guideAcceptButton.setOnClickListener {
            // Closing happens by popping this destination off the navigation back stack, not by
            // calling dismiss().
            findNavController().popBackStack()
        }
    }
}
