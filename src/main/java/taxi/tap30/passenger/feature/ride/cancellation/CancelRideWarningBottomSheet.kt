/*
 * Shows a ride-cancellation warning as a Compose bottom sheet, filled from navigation arguments.
 * Choosing cancel logs the choice, closes this sheet and opens the cancel-ride dialog with the
 * same ride id and cancellation reasons. Choosing continue logs the choice and only closes the
 * sheet.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ralrivan.ErrorBottomSheet
import cancellation.CancelRideWarningArgs
import cancellation.CancelRideWarningViewModel
import directions.CancelRideDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.view.util.StatusBar
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.R
import app.theme2.PassengerTheme

class CancelRideWarningBottomSheet : BaseBottomSheetDialogFragment(R.layout.controller_cancel_ride) {
    /**
     * Filled lazily from the fragment's arguments, so it must only be read once the fragment is
     * attached. It supplies the title, text, ride id and cancellation reasons.
     */
    val args: CancelRideWarningArgs by navArgs()

    /**
     * Obtained through Koin. Here it is used only to log which button was pressed.
     */
    val viewModel by viewModel<CancelRideWarningViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The content runs inside PassengerTheme so that MaterialTheme.colors below reads
                // this theme's colors.
                PassengerTheme {
                    CancelRideWarningBottomSheetContent()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status-bar styling needs the host activity, so it is applied once the view exists.
        StatusBar.zero(activity)
            .darkStatusBarTint()
            .dawn()
    }

    @Composable
    fun CancelRideWarningBottomSheetContent(modifier: Modifier = Modifier) {
        // Title and text come straight from the arguments, without fallback values.
        val title = args.title
        val message = args.text
        val cancelLabel = getString(R.string.cancelride_title)
        val continueLabel = getString(R.string.continue_ride)
        val image = painterResource(R.drawable.bottom_sheet_error)
        val secondaryButtonContentColor = MaterialTheme.colors.primary

        // On cancel, the pop comes before the navigate, so this sheet leaves the back stack before
        // the cancel dialog is pushed.
        ErrorBottomSheet(
            title = title,
            message = message,
            cancelLabel = cancelLabel,
            onCancel = {
                viewModel.logCancelRideWarningBottomSheetButtonAction("cancel")
                findNavController().popBackStack()
                findNavController().navigate(
                    CancelRideDirections.openCancelRideDialog(
                        args.rideId,
                        args.cancellationReasons,
                    ),
                )
            },
            modifier = modifier,
            continueLabel = continueLabel,
            onContinue = {
                viewModel.logCancelRideWarningBottomSheetButtonAction("continue")
                findNavController().popBackStack()
            },
            secondaryButtonContentColor = secondaryButtonContentColor,
            image = image,
        )
    }
}
