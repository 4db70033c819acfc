/*
 * Hosts a Compose safety confirmation screen inside a fragment and connects its three actions to
 * SafetyViewModel and activity back navigation. Inside PassengerTheme, onCreateView gets the view
 * model from Koin, builds the callbacks and passes them with a full-screen modifier to
 * OldSafetyConfirmationScreen. Going back only leaves the screen. Closing safety calls support,
 * then leaves. Continuing the trip requests safety, calls support, may show a GPS dialog, then
 * leaves.
 */
package taxi.tap30.passenger.ui.safetyv2.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.compose.koinViewModel
import ride.R
import safety.OldSafetyConfirmationScreen
import passenger.safety.ui.SafetyViewModel
import app.statusbar.ChangeStatusBarStyle
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.search.ui.gps.SafetyTurnOnGpsDialog
import app.theme2.GalrotixTheme as AppTheme
import app.theme2.PassengerTheme
import util.callSupport

class RedesignedSafetyConfirmationScreen : LayoutlessBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireActivity()).apply {
        setContent {
            PassengerTheme {
                val viewModel = koinViewModel<SafetyViewModel>()
                // Reads callCenterNumber when the action runs, so the call uses the view model's
                // current value.
                val onCallSupport: () -> Unit = {
                    val context = requireContext()
                    val callCenterNumber = viewModel.callCenterNumber
                    context.callSupport(callCenterNumber)
                }
                // The dialog appears only when isGpsEnabled equals false. Any other value skips
                // it.
                val onShowGpsDialogIfNeeded: () -> Unit = {
                    val isGpsEnabled = viewModel.isGpsEnabled
                    if (isGpsEnabled == false) {
                        // If the fragment has no activity, the dialog is skipped without error.
                        activity
                            ?.supportFragmentManager
                            ?.let {
                                SafetyTurnOnGpsDialog().show(
                                    it,
                                    "SafetyTurnOnGps"
                                )
                            }
                    }
                }

                ChangeStatusBarStyle(R.attr.colorBackground)
                val modifier = Modifier
                    .background(AppTheme.colors.surface.primary)
                    .statusBarsPadding()
                    .fillMaxSize()

                val onBack: () -> Unit = { pressBackOnActivity() }
                val onCloseSafety: () -> Unit = {
                    onCallSupport()
                    pressBackOnActivity()
                }
                // requireContext and the dialog lookup run before pressBackOnActivity, while the
                // fragment is still attached. Moving the back press earlier could make
                // requireContext throw.
                val onContinueTrip: () -> Unit = {
                    viewModel.requestSafety()
                    onCallSupport()
                    onShowGpsDialogIfNeeded()
                    pressBackOnActivity()
                }

                OldSafetyConfirmationScreen(
                    onBack,
                    onCloseSafety,
                    onContinueTrip,
                    modifier,
                )
            }
        }
    }
}
