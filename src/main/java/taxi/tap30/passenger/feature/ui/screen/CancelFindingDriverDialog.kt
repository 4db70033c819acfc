package taxi.tap30.passenger.feature.ui.screen

import android.os.Bundle
import android.view.View
import app.android.ext.viewBound
import databinding.DialogFindingDriverCancelBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.SecondaryButton
import taxi.tap30.passenger.CancelFindingRequest
import taxi.tap30.passenger.CancelFindingResult
import taxi.tap30.passenger.feature.findingdriver.R
import ui.safeclick.setSafeOnClickListener

@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
class CancelFindingDriverDialog :
    BaseBottomSheetDialogFragment(R.layout.dialog_finding_driver_cancel) {

    private val viewBinding by viewBound(DialogFindingDriverCancelBinding::bind)

    private fun acceptCancel(view: View) {
        // The result is set before dismissing so the choice is recorded under
        // CancelFindingRequest; true means the user confirmed cancelling.
        setResult(CancelFindingRequest, CancelFindingResult(true))
        dialog?.dismiss()
    }

    private fun rejectCancel(view: View) {
        // false reports that the user chose to keep searching.
        setResult(CancelFindingRequest, CancelFindingResult(false))
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val findingCancelAcceptButton = viewBinding.findingCancelAcceptButton
        // Each button reports exactly one outcome and then closes the dialog.
        findingCancelAcceptButton.setSafeOnClickListener(::acceptCancel)
        val findingCancelRejectButton = viewBinding.findingCancelRejectButton
        findingCancelRejectButton.setSafeOnClickListener(::rejectCancel)
    }
}
