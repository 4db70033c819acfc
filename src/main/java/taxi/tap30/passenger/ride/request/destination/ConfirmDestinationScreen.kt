/*
 * Shows a bottom sheet asking the user to confirm a destination; each of its two buttons closes
 * the sheet and reports a boolean result under the ConfirmDestination key, true for confirm and
 * false for reject.
 */
package taxi.tap30.passenger.ride.request.destination

import android.os.Bundle
import android.view.View
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.util.DeepLinkDestination.ConfirmDestination
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenConfirmDestinationBinding

class ConfirmDestinationScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_confirm_destination) {

    private val viewBinding: ScreenConfirmDestinationBinding by viewBound {
        ScreenConfirmDestinationBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.confirmDestinationConfirmButton.setSafeOnClickListener {
            // Both buttons dismiss first and then set the result, differing only in the boolean
            // passed.
            dismiss()
            setResult(ConfirmDestination, true)
        }

        viewBinding.confirmDestinationRejectButton.setSafeOnClickListener {
            dismiss()
            setResult(ConfirmDestination, false)
        }
    }
}
