/*
 * Shows a rounded bottom sheet whose cancel button dismisses it and whose submit button navigates
 * to safety confirmation. It also observes the in-ride view model and closes itself once the
 * safety request succeeds or fails, showing the failure title if there is one.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import android.os.Bundle
import android.view.View
import app.resource.Failure
import app.paging.IdleState
import app.resource.Success
import org.koin.androidx.viewmodel.ext.android.viewModel
import ph0.InRideViewModel
import taxi.tap30.passenger.extension.viewBound
import sh0.navigateToSafetyConfirmation
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.ride.databinding.DialogSafetyShakeBinding
import ue0.R

class SafetyShakeBottomSheetDialog : BaseBottomSheetDialogFragment(
    layoutId = R.layout.dialog_safety_shake,
    theme = R.style.BottomSheetDialogRounded,
) {

    private val viewModel: InRideViewModel by viewModel()

    private val viewBinding by viewBound(DialogSafetyShakeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.dialogSafetyShakeCancelBtn.setOnClickListener(::onCancelClick)

        viewBinding.dialogSafetyShakeSubmitBtn.setOnClickListener(::onSubmitClick)

        // Observation is tied to the view lifecycle, so updates stop once the sheet's view is
        // destroyed.
        viewModel.observe(viewLifecycleOwner) { updatedState ->
            when (updatedState.safetyRequest) {
                IdleState -> Unit
                is Success -> dismiss()
                is Failure -> {
                    // The is-check above does not narrow the property itself, so it is cast again
                    // here.
                    val onFailureTitle = (updatedState.safetyRequest as Failure).title
                    // A null title skips the error message, but the sheet is still dismissed.
                    onFailureTitle?.let { showError(it) }
                    dismiss()
                }

                // Loading and any other state keep the dialog open.
                else -> Unit
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        // Navigating does not dismiss the sheet.
        navigateToSafetyConfirmation(this)
    }
}
