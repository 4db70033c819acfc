/*
 * Confirmation screen for a safety request. Its listeners are wired to the bound layout in
 * onViewCreated. The toolbar's back arrow closes the screen. Submit calls requestSafety, opens the
 * dialer with the view model's call-center number, shows the GPS dialog when location is off, and
 * then closes. The call-center button only dials and closes. The view model is observed with an
 * empty handler.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.datetime.format.startActivityIfExists
import org.koin.androidx.viewmodel.ext.android.viewModel
import passenger.safety.ui.SafetyViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.ScreenSafetyConfirmationBinding
import taxi.tap30.passenger.search.ui.gps.SafetyTurnOnGpsDialog
import app.ui.view.getColorFromTheme

class SafetyConfirmationScreen : BaseFragment() {
    override val layoutId = R.layout.screen_safety_confirmation

    private val viewBinding by viewBound {
        ScreenSafetyConfirmationBinding.bind(it)
    }

    private val safetyViewModel: SafetyViewModel by viewModel()

    private fun onBackClicked(view: View) {
        pressBackOnActivity()
    }

    /**
     * Runs in this order: request, dialer, GPS dialog, back. The dialog is attached to the
     * activity's fragment manager rather than this fragment's, so pressing back right after does
     * not dismiss it with this screen.
     */
    private fun onSubmitClicked(view: View) {
        safetyViewModel.requestSafety()
        dialCallCenter()
        showGpsDialogIfDisabled()
        pressBackOnActivity()
    }

    private fun onCallCenterClicked(view: View) {
        dialCallCenter()
        pressBackOnActivity()
    }

    /**
     * ACTION_DIAL only fills in the number and leaves placing the call to the user; a
     * callCenterNumber of 1234 becomes "tel:1234".
     */
    private fun dialCallCenter() {
        startActivityIfExists(
            requireContext(),
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:${safetyViewModel.callCenterNumber}")
            )
        )
    }

    private fun showGpsDialogIfDisabled() {
        if (!safetyViewModel.isGpsEnabled()) {
            activity?.supportFragmentManager?.also {
                SafetyTurnOnGpsDialog().show(it, "SafetyTurnOnGps")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips tinting when the toolbar has no navigation icon.
        viewBinding.toolbar.navigationIcon?.setTint(
            requireContext().getColorFromTheme(R.attr.colorTextSecondary)
        )
        viewBinding.toolbar.setNavigationOnClickListener(::onBackClicked)
        viewBinding.safetyConfirmationSubmit.setOnClickListener(::onSubmitClicked)
        viewBinding.callCCButton.setOnClickListener(::onCallCenterClicked)
        // The empty lambda ignores each emitted state; the observation is scoped to
        // viewLifecycleOwner.
        safetyViewModel.observe(viewLifecycleOwner) { }
    }
}
