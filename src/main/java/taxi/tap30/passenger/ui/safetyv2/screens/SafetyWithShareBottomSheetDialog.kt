/*
 * Shows a rounded bottom sheet that offers to share the ride text and closes itself once the
 * safety request settles. After the view is created, it registers observers tied to the view
 * lifecycle on three view models. The share state shows or hides the share row and its divider.
 * The safety request state decides when to show an error and dismiss. Tapping the share row
 * dismisses the sheet, then passes the share text to a system chooser as plain text.
 */
package taxi.tap30.passenger.ui.safetyv2.screens

import android.content.Intent
import android.os.Bundle
import android.view.View
import core.ui.extension.gone
import core.ui.extension.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import passenger.safety.ui.SafetyViewModel
import passenger.safety.ui.SafetyViewModel2
import ui.shareride.ShareRideViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.DialogSafetyWithShareBinding
import taxi.tap30.passenger.extension.viewBound

@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
class SafetyWithShareBottomSheetDialog : BaseBottomSheetDialogFragment(
    R.layout.dialog_safety_with_share,
    R.style.BottomSheetDialogRounded
) {
    private val viewBinding by viewBound(DialogSafetyWithShareBinding::bind)
    private val safetyViewModel: SafetyViewModel by viewModel()
    private val requestViewModel: SafetyViewModel2 by viewModel()
    private val shareViewModel: ShareRideViewModel by viewModel()

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again if the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeShareState()
        setupClickListeners()
        observeViewModels()

    }

    private fun observeShareState() {
        shareViewModel.observe(viewLifecycleOwner, ::updateShareVisibility)
    }

    /**
     * The share row and divider are shown only while shareRideText is a Success. Any other state
     * hides both with gone, so they take up no space.
     */
    private fun updateShareVisibility(state: ShareRideViewModel.State) {
        if (state.shareRideText is Success<*>) {
            viewBinding.safetyWithShareShareLayout.root.visible()
            viewBinding.safetyWithShareDivider.visible()
        } else {
            viewBinding.safetyWithShareShareLayout.root.gone()
            viewBinding.safetyWithShareDivider.gone()
        }
    }

    private fun setupClickListeners() {
        viewBinding.safetyWithShareShareLayout.root.setOnClickListener(::onShareClicked)
    }

    private fun observeViewModels() {
        requestViewModel.observe(viewLifecycleOwner, ::ignoreRequestState)
        requestViewModel.status.observe(viewLifecycleOwner, ::ignoreStatus)

        safetyViewModel.observe(viewLifecycleOwner, ::handleSafetyRequest)

        shareViewModel.observe(viewLifecycleOwner, ::ignoreShareState)

    }

    private fun ignoreRequestState(state: SafetyViewModel2.State) {
        // ignore request state
    }

    private fun ignoreShareState(state: ShareRideViewModel.State) {
        // ignore share state
    }

    private fun ignoreStatus(status: Any) {
        // ignore status
    }

    /**
     * Loading and Idle leave the sheet open, and Success dismisses it. Failure shows its title as
     * an error only when the title is non-null, then dismisses in either case.
     */
    private fun handleSafetyRequest(state: SafetyViewModel.State) {
        when (val request = state.safetyRequest) {
            Loading -> { /* Keep sheet visible */
            }

            is Success -> dismiss()

            is Failure -> {
                request.title?.let(::showError)
                dismiss()
            }

            Idle -> { /* No action */
            }
        }

    }

    /**
     * The sheet is dismissed first. The share text is then read from the view model's current
     * state at tap time and passed to handleShareText through onLoad.
     */
    private fun onShareClicked(view: View) {
        dismiss()
        shareViewModel.currentState.shareRideText.onLoad(::handleShareText)

    }

    private fun handleShareText(shareRideText: String) {
        shareText(shareRideText)
    }

    private fun shareText(shareRideText: String) {
        val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareRideText)
        }
        // Wrapping the intent in a chooser titled with the send string makes the system list share
        // targets instead of opening a default app.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.send))
        startActivity(shareIntent)
    }
}
