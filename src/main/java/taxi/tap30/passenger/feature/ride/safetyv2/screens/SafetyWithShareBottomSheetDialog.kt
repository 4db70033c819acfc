/*
 * Shows a rounded bottom sheet during a ride with two actions: sharing the ride text through the
 * system chooser and opening safety confirmation. onViewCreated sets up three things in order:
 * share-ride observation, which toggles the share row, then the click listeners, then safety
 * observation. Safety observation closes the sheet once the in-ride safety request succeeds or
 * fails. Share-ride state decides both whether the share row is shown and which text gets shared.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import core.ui.extension.gone
import core.ui.extension.visible
import android.content.Intent
import android.os.Bundle
import android.view.View
import shareride.ShareRideViewModel
import app.resource.Failure
import app.paging.IdleState
import app.resource.Loading
import app.resource.Success
import inride.InRideViewModel
import taxi.tap30.passenger.extension.viewBound
import navigation.navigateToSafetyConfirmation
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.ride.databinding.DialogSafetyWithShareBinding
import app.safety.SafetyStatusViewModel
import resources.R

class SafetyWithShareBottomSheetDialog : BaseBottomSheetDialogFragment(
    R.layout.dialog_safety_with_share,
    R.style.BottomSheetDialogRounded
) {
    val viewBinding by viewBound(DialogSafetyWithShareBinding::bind)

    private val safetyViewModel: InRideViewModel by viewModel()
    private val safetyStatusViewModel: SafetyStatusViewModel by viewModel()
    private val shareRideViewModel: ShareRideViewModel by viewModel()

    /**
     * Wraps the text in a plain-text ACTION_SEND intent and opens the system chooser, titled with
     * the send string, so the user picks the target app.
     */
    private fun shareGeneral(shareText: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.send))
        startActivity(shareIntent)
    }

    fun observeShareRide() = with(shareRideViewModel) {
        // The share row and its divider are visible only while shareRideText is Success. Any other
        // state hides both, so the row can only be tapped once text exists.
        observe(viewLifecycleOwner) { state ->
            if (state.shareRideText is Success) {
                viewBinding.safetyWithShareShareLayout.root.visible()
                viewBinding.safetyWithShareDivider.visible()
            } else {
                viewBinding.safetyWithShareShareLayout.root.gone()
                viewBinding.safetyWithShareDivider.gone()
            }
        }
    }

    fun observeSafetyStatus() {
        safetyStatusViewModel.observe(viewLifecycleOwner) {
        }
        safetyStatusViewModel.status.observe(viewLifecycleOwner) {
        }
        safetyViewModel.observe(viewLifecycleOwner) { state ->
            when (state.safetyRequest) {
                // Idle and Loading leave the sheet open. On Failure the title is shown as an error
                // only when it is non-null, and the sheet is dismissed either way.
                IdleState -> {}
                is Success -> dismiss()
                is Failure -> {
                    state.safetyRequest.title?.let { showError(it) }
                    dismiss()
                }
                Loading -> {}
            }
        }
        shareRideViewModel.observe(viewLifecycleOwner) { }
    }

    fun setupClickListeners() {
        viewBinding.safetyWithShareShareLayout.root.setOnClickListener {
            // Dismisses first, then reads shareRideText from currentState at click time and passes
            // it to shareGeneral through onLoad.
            dismiss()
            shareRideViewModel.currentState.shareRideText.onLoad {
                it.let { shareGeneral(it) }
            }
        }

        viewBinding.safetyWithShareSafetyLayout.root.setOnClickListener {
            navigateToSafetyConfirmation()
        }
    }

    /**
     * Observers are registered here because they need viewLifecycleOwner, which exists only once
     * the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeShareRide()
        setupClickListeners()
        observeSafetyStatus()
    }
}
