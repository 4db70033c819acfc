/*
 * Bottom sheet that offers a cancel button and a button to the safety confirmation screen. It
 * closes itself based on the safetyRequest state it observes from SafetyViewModel.
 */
package taxi.tap30.passenger.ui.safetyv2.screens

import android.os.Bundle
import android.view.View
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import navigation.navigateToSafetyConfirmation
import org.koin.androidx.viewmodel.ext.android.viewModel
import ride.R
import passenger.safety.ui.SafetyViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.ride.databinding.DialogSafetyShakeBinding
import taxi.tap30.passenger.extension.viewBound

class SafetyShakeBottomSheetDialog : BaseBottomSheetDialogFragment(
    R.layout.dialog_safety_shake,
    R.style.BottomSheetDialogRounded
) {

    val viewModel: SafetyViewModel by viewModel()

    val viewBinding by viewBound(DialogSafetyShakeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.dialogSafetyShakeCancelBtn.setOnClickListener {
            dismiss()
        }
        viewBinding.dialogSafetyShakeSubmitBtn.setOnClickListener {
            navigateToSafetyConfirmation()
        }
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed. Success
        // and Failure close the sheet, while Idle and Loading leave it open.
        viewModel.observe(viewLifecycleOwner) {
            when (val safetyRequest = it.safetyRequest) {
                Idle -> Unit
                is Success -> dismiss()
                is Failure -> {
                    // A null title shows no error, but the sheet still closes.
                    safetyRequest.title?.let(::showError)
                    dismiss()
                }
                Loading -> Unit
            }
        }
    }
}
