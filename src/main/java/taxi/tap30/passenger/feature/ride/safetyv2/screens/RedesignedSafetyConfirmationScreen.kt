/*
 * Hosts a Compose confirmation inside a fragment layout and maps each of its three callbacks to
 * work on the in-ride view model, a support call and back navigation. Every callback ends by
 * pressing back, so any choice closes the screen; confirming also fires the safety request and may
 * open a GPS dialog first.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import android.os.Bundle
import android.view.View
import app.theme2.PassengerTheme
import oh0.SafetyConfirmationContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import ph0.InRideViewModel
import q70.callSupport
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.ride.databinding.ScreenRedesignedSafetyConfirmationBinding
import taxi.tap30.passenger.search.ui.gps.SafetyTurnOnGpsDialog
import ue0.R

/**
 * Safety confirmation screen with three actions:
 *   - Cancel: back only.
 *   - Call support: call the support center, then back.
 *   - Confirm: request safety, call the support center, show the GPS dialog if GPS is off, then back.
 */
class RedesignedSafetyConfirmationScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_redesigned_safety_confirmation

    val viewModel: InRideViewModel by viewModel()

    private val viewBinding by viewBound(ScreenRedesignedSafetyConfirmationBinding::bind)

    private fun callSupportCenter() {
        // The support number is read from the view model on each call rather than cached.
        requireContext().callSupport(viewModel.getCallCenterNumber())
    }

    private fun showGpsDialogIfNeeded() {
        if (!viewModel.isGpsEnabled) {
            // The dialog goes on the activity's fragment manager, not this fragment's, and nothing
            // is shown if the fragment has no activity.
            activity?.supportFragmentManager?.let { fm ->
                SafetyTurnOnGpsDialog().show(fm, "SafetyTurnOnGps")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Calling setContent on the binding root means the layout's root view is a Compose host.
        viewBinding.root.setContent {
            PassengerTheme {
                SafetyConfirmationContent(
                    onCancel = {
                        pressBackOnActivity()
                    },
                    onCallSupport = {
                        callSupportCenter()
                        pressBackOnActivity()
                    },
                    onConfirm = {
                        viewModel.requestSafety()
                        callSupportCenter()
                        showGpsDialogIfNeeded()
                        pressBackOnActivity()
                    },
                )
            }
        }
    }
}
