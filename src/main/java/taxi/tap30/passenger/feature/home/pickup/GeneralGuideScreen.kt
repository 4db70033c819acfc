/*
 * A bottom sheet dialog that shows a guide built from navigation arguments. onCreateView inflates
 * the layout, and onViewCreated then fills in the title, description and button text. The title
 * and button text are replaced only when their argument is non-null, so otherwise the layout's own
 * text stays. The accept button pops the back stack to close the sheet.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ScreenGeneralGuideBinding
import navigation.GeneralGuideArgs
import res.R
import taxi.tap30.passenger.extension.viewBound

class GeneralGuideScreen : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.screen_general_guide, container, false)
    }

    val args: GeneralGuideArgs by navArgs()

    private val viewBinding by viewBound(ScreenGeneralGuideBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args.title?.let { viewBinding.guideTitleText.text = it }
        args.buttonText?.let { viewBinding.guideAcceptButton.text = it }

        viewBinding.guideDescription.text = args.description
        viewBinding.guideAcceptButton.setOnClickListener { findNavController().popBackStack() }
    }

}
