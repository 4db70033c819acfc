/*
 * Shows a bottom sheet that collects a free-text answer and hands it to the activity-scoped
 * RateRideViewModel. setupViews wires the cancel button, the text watcher and submit. The observer
 * of rateRideCompletedSingleEvent then drives the submit button's loading spinner, closes the
 * sheet on a loaded result and shows a toast on failure.
 */
package taxi.tap30.passenger.feature.ride.nps.extraquestion

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import ui.safeclick.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import state.LoadingState
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.ScreenNpsExtraQuestionBinding
import taxi.tap30.passenger.feature.ride.nps.RateRideViewModel
import textwatcher.ButtonEnablingTextWatcher
import app.android.ext.makeShortToast

class NpsExtraQuestionScreen :
    BaseBottomSheetDialogFragment(
        layoutResId = R.layout.screen_nps_extra_question,
    ) {

    private val viewBinding: ScreenNpsExtraQuestionBinding by viewBound {
        ScreenNpsExtraQuestionBinding.bind(it)
    }

    /**
     * activityViewModel scopes the instance to the hosting activity, so the submission state is
     * shared with other screens of that activity, not owned by this sheet.
     */
    private val viewModel: RateRideViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        viewModel
            .rateRideCompletedSingleEvent
            .observe(this) {
                // Null events are skipped. Otherwise the spinner shows only while the state is
                // LoadingState, a loaded result pops the sheet, and a failure toasts its message
                // or the generic error string when the message is null.
                if (it != null) {
                    viewBinding.npsExtraQuestionSubmitButton.showLoading(it is LoadingState)
                    it.onLoad {
                        navigateBack()
                    }
                    it.onFailed { _, msg ->
                        makeShortToast(
                            message = msg ?: getString(R.string.error_happened),
                            context =
                            requireContext(),
                        )
                    }
                }
            }
    }

    private fun setupViews() = with(viewBinding) {
        npsExtraQuestionCancelButton.setSafeOnClickListener {
            navigateBack()
        }
        // Submit stays disabled until the watcher sees some input
        npsExtraQuestionSubmitButton.isEnabled = false
        npsExtraQuestionTextInput.addTextChangedListener(
            ButtonEnablingTextWatcher(
                npsExtraQuestionSubmitButton,
                npsExtraQuestionTextInput,
            ),
        )
        npsExtraQuestionSubmitButton.setSafeOnClickListener {
            val text = npsExtraQuestionTextInput.text
            // A null editable leads to the empty-text toast instead of a submit call.
            if (text != null) {
                viewModel.submitRateRequested(text.toString())
            } else {
                makeShortToast(
                    message = getString(R.string.text_can_not_be_empty),
                    context = requireContext(),
                )
            }
        }
    }

    private fun navigateBack() {
        // Both cancel and a loaded submission leave the sheet through this single back-stack pop.
        findNavController().popBackStack()
    }
}
