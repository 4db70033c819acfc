/*
 * Bottom sheet that shows the PeykTransition Compose screen inside PassengerOldTheme and forwards
 * its two button callbacks to a Koin-provided PeykRidePreviewViewModel. The cancel action notifies
 * the view model and then dismisses the sheet. The home action only notifies the view model and
 * does not dismiss the sheet itself.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.errors2.PeykRidePreviewViewModel
import app.ui.theme.PassengerOldTheme
import org.koin.androidx.viewmodel.ext.android.viewModel
import ridepreview.ui.PeykTransition
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

@Deprecated(message = "Deprecated.(Delivery flow clean-up backlog)")
class PeykTransitionBottomSheetDialog : BaseBottomSheetDialogFragment(0) {

    /**
     * Resolved lazily by Koin and scoped to this fragment; it is first accessed inside the button
     * callbacks.
     */
    private val transitionViewModel : PeykRidePreviewViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned in place of an inflated layout, so the sheet's whole content
        // comes from the composable.
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerOldTheme {
                    PeykTransition(
                        onCancelClicked = {
                            transitionViewModel.cancelButtonClicked()
                            dismiss()
                        },
                        onHomeClicked = {
                            transitionViewModel.homeButtonClicked()
                        }
                    )
                }
            }
        }

    }
}
