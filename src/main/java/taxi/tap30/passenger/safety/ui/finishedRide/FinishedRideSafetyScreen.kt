/*
 * Hosts the finished-ride safety confirmation composable inside a fragment by returning a
 * ComposeView themed with PassengerTheme. The view model comes from Koin, and three remembered
 * callbacks are built from it. Back presses go to the activity, the help action dials the call
 * center, and the emergency action sends a safety request, dials support, then offers a GPS dialog
 * when GPS is off.
 */
package taxi.tap30.passenger.safety.ui.finishedRide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.compose.koinViewModel
import passenger.safety.ui.SafetyViewModel as FinishedRideSafetyViewModel
import finishedride.FinishedRideSafetyConfirmation
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.search.ui.gps.SafetyTurnOnGpsDialog
import app.theme2.GalrotixTheme as AppTheme
import app.theme2.PassengerTheme
import app.android.ext.callSupport

class FinishedRideSafetyScreen : LayoutlessBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireActivity()).apply {
        setContent {
            PassengerTheme {
                val viewmodel: FinishedRideSafetyViewModel = koinViewModel()
                // Keyed on fragment and view model, so the lambda is rebuilt only when either
                // changes; the number is read at click time.
                val onCallSupport: () -> Unit = remember(this@FinishedRideSafetyScreen, viewmodel) {
                    {
                        requireContext().callSupport(
                            viewmodel.callCenterNumber
                        )
                    }
                }
                val onHelpCallBack = remember(onCallSupport) { { onCallSupport() } }

                val showGpsDialogIfNeeded = remember(viewmodel, this@FinishedRideSafetyScreen) {
                    {
                        // GPS state is checked when the lambda runs, not when it is remembered.
                        if (!viewmodel.isGpsEnabled) {
                            // With no activity, no dialog is shown and nothing is reported.
                            activity?.supportFragmentManager?.let {
                                SafetyTurnOnGpsDialog().show(
                                    it,
                                    "SafetyTurnOnGps",
                                )
                            }
                        }
                    }
                }
                // Runs request, dialer, then GPS check in that order on each tap.
                val confirmRequest = remember(viewmodel, onCallSupport, showGpsDialogIfNeeded) {
                    {
                        viewmodel.requestSafety()
                        onCallSupport()
                        showGpsDialogIfNeeded()
                    }
                }

                val goBack = remember(this@FinishedRideSafetyScreen) { { pressBackOnActivity() } }

                FinishedRideSafetyConfirmation(
                    onBackPressed = goBack,
                    onCallSupportClicked = onHelpCallBack,
                    onEmergencyCallClicked = confirmRequest,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = AppTheme.colors.surface.primary)
                        .statusBarsPadding()
                )
            }
        }
    }
}
