/*
 * Shows the driver info row in the in-ride bottom sheet, passing the state's driver UI model and
 * the three click callbacks straight through.
 */
package app.ride.inride

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.compose.trip.GalrotixDriverInfoRow

@Composable
internal fun DriverInfoContent(
    state: InRideBottomSheetViewModel.State,
    modifier: Modifier = Modifier,
    onDriverCallClicked: () -> Unit,
    onDriverChatClicked: () -> Unit,
    onDriverPictureClicked: () -> Unit,
) {
    // A null driverInfoUiModel emits nothing. Otherwise isMessagingEnabled becomes the row's
    // enabled flag, and the caller's modifier applies to the row itself.
    state.driverInfoUiModel?.let { infoUiModel ->
        GalrotixDriverInfoRow(
            driverName = infoUiModel.driverName,
            driverPictureUrl = infoUiModel.driverPictureUrl,
            type = infoUiModel.type,
            status = infoUiModel.status,
            callMode = infoUiModel.callMode,
            enabled = infoUiModel.isMessagingEnabled,
            chatAtOnBoardAvailable = infoUiModel.isChatAtOnBoardAvailable,
            onDriverCallClicked = onDriverCallClicked,
            onDriverChatClicked = onDriverChatClicked,
            onDriverPictureClicked = onDriverPictureClicked,
            modifier = modifier
        )
    }
}
