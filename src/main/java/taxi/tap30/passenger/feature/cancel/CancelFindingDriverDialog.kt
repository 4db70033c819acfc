package taxi.tap30.passenger.feature.cancel

import android.os.Bundle
import android.view.View
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.CancelFindingRequest
import taxi.tap30.passenger.CancelFindingResult
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.findingdriver.R
import taxi.tap30.passenger.feature.findingdriver.databinding.DialogFindingDriverCancelBinding
import ui.safeclick.setSafeOnClickListener

/**
 * The layout id given to the base class is the view that viewBinding binds.
 */
class CancelFindingDriverDialog : BaseBottomSheetDialogFragment(R.layout.dialog_finding_driver_cancel) {

    /**
     * Accessed in onViewCreated before start, so each use here binds the view again.
     */
    private val viewBinding: DialogFindingDriverCancelBinding by viewBound { DialogFindingDriverCancelBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.findingCancelAcceptButton.setSafeOnClickListener {
            // The result is set before dismissing; true means the user confirmed cancelling, false
            // declined.
            setResult(CancelFindingRequest, CancelFindingResult(true))
            dialog?.dismiss()
        }

        viewBinding.findingCancelRejectButton.setSafeOnClickListener {
            setResult(CancelFindingRequest, CancelFindingResult(false))
            dialog?.dismiss()
        }
    }
}
