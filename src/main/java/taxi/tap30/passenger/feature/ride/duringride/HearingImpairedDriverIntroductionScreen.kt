/*
 * Shows a bottom sheet that introduces a hearing-impaired driver by name and closes when its
 * button is tapped. The companion's create puts the name into the fragment's arguments. The
 * navArgs delegate reads those arguments back when the view is created, so the screen must be
 * built through create or through navigation that supplies the same arguments.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import model.HearingImpairedIntroArgs
import ride.R
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.databinding.DialogDriverHearingImpairedIntroBinding
import ui.safeclick.setSafeOnClickListener

class HearingImpairedDriverIntroductionScreen :
    BaseBottomSheetDialogFragment(R.layout.dialog_driver_hearing_impaired_intro, R.style.BottomSheetDialogRounded) {

    private val viewBindingDelegate = viewBound(DialogDriverHearingImpairedIntroBinding::bind)
    private val viewBinding: DialogDriverHearingImpairedIntroBinding by viewBindingDelegate

    /**
     * navArgs parses the arguments bundle lazily on first access, so it must not be read before
     * arguments are set; here that first read happens in onViewCreated.
     */
    private val viewModelDelegate = navArgs<HearingImpairedIntroArgs>()
    private val viewModel: HearingImpairedIntroArgs by viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val driverName = viewModel.fullName

        // The driver's name fills the placeholder in the description string resource.
        viewBinding.hearingImpairedTitleText.setText(getString(R.string.hearing_impaired_introduction_description, driverName))
        viewBinding.hearingImpairedDismissButton.setSafeOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun create(fullName: String): HearingImpairedDriverIntroductionScreen {
            val screen = HearingImpairedDriverIntroductionScreen()
            // The name is stored with toBundle so the navArgs delegate above can parse it back
            // into HearingImpairedIntroArgs.
            screen.arguments = HearingImpairedIntroArgs(fullName).toBundle()

            return screen
        }
    }
}
