/*
 * Bottom sheet that collects a free-text answer and sends it to the NpsViewModel shared with the
 * hosting activity. setupButtons wires cancel to pop the back stack and wires submit to send the
 * typed text. onViewCreated then observes the view model's rating result: it shows loading on the
 * submit button, closes the sheet when the submission completes, and toasts the error otherwise.
 */
package passenger.feature.nps.ui.extraquestion

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import extensions.makeShortToast
import taxi.tap30.passenger.extension.viewBound
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import passenger.feature.nps.R
import passenger.feature.nps.databinding.ScreenNpsExtraQuestionBinding
import passenger.feature.nps.ui.legacy.NpsViewModel
import app.resource.Loading
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import textwatcher.RequiredTextWatcher
import ui.safeclick.setSafeOnClickListener

class NpsExtraQuestionScreen : BaseBottomSheetDialogFragment(R.layout.screen_nps_extra_question) {

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private val viewBinding by viewBound { ScreenNpsExtraQuestionBinding.bind(it) }
    private fun setupButtons() {
        viewBinding.npsExtraQuestionCancelButton.setSafeOnClickListener { navigateBack() }
        // Submit starts disabled; the RequiredTextWatcher on the input is given this button so it
        // can change that state.
        viewBinding.npsExtraQuestionSubmitButton.isEnabled = false
        with(viewBinding.npsExtraQuestionSubmitButton) {
            viewBinding.npsExtraQuestionTextInput.addTextChangedListener(
                RequiredTextWatcher(
                    this,
                    viewBinding.npsExtraQuestionTextInput
                )
            )
            setSafeOnClickListener {
                // If this chain ends in null, a "can not be empty" toast is shown instead of
                // submitting.
                viewBinding.npsExtraQuestionTextInput.text?.toString()?.let {
                    viewModel.submitRateRequested(it)
                } ?: getString(R.string.text_can_not_be_empty).makeShortToast(requireContext())
            }
        }
    }

    /**
     * Scoped to the activity, so this screen shares its state with other screens in that activity.
     */
    private val viewModel: NpsViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        // Null states are ignored. A Loading state shows the button spinner, a completed load
        // closes the sheet, and a failure toasts its message or a generic error.
        viewModel.rateRideCompletedSingleEvent.observe(this) { dataState ->
            if (dataState != null) {
                viewBinding.npsExtraQuestionSubmitButton.showLoading(dataState is Loading)
                dataState.onLoad {
                    navigateBack()
                }
                dataState.onFailed { _, message ->
                    (message ?: getString(R.string.error_happened)).makeShortToast(requireContext())
                }
            }
        }
    }
}
