/*
 * Bottom sheet that renders the PeykTransition composable in a ComposeView under PassengerTheme.
 * Both click actions receive this dialog and reach into its public viewModel and mainNavigator, so
 * those members must stay accessible to them.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import at.MainNavigator
import ridepreview.ui.PeykTransition
import app.theme2.PassengerTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import v20.PeykTransitionViewModel

class PeykTransitionBottomSheetDialog : BaseBottomSheetDialogFragment(0) {
    /**
     * Koin resolves this lazily on first access, such as when the home action runs.
     */
    val mainNavigator by inject<MainNavigator>()
    /**
     * Koin's viewModel delegate scopes this to the fragment, so both actions share one instance.
     */
    val viewModel by viewModel<PeykTransitionViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme {

                PeykTransition(
                    onCancelClickedAction = CancelClickAction(dialog = this@PeykTransitionBottomSheetDialog),
                    onHomeClickedAction = HomeClickAction(dialog = this@PeykTransitionBottomSheetDialog)
                )
            }
        }
    }

}
