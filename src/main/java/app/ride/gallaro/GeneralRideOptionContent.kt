package app.ride.gallaro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.guide.GallaRoItem
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow

@Composable
fun GeneralRideOptionContent(
    state: GallaRoItem.RideOptionRowItem,
    modifier: Modifier = Modifier,
    onAddWaitingTimeClicked: () -> Unit,
    onCancelRideClicked: () -> Unit,
    onQuateVikClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
) {

    // The when has no else branch, so a new RideOptionRowItem type will not compile until it is
    // mapped to a callback here.
    GalrotixSelectorRow(
        textFrameContent = state.getTextFrameContent(),
        modifier = modifier,
        onClick = when (state) {
            // Object rows match by equality; CancelRideRow and QuateVikRow match by type with is.
            GallaRoItem.RideOptionRowItem.AddWaitingTimeRow -> onAddWaitingTimeClicked
            is GallaRoItem.RideOptionRowItem.CancelRide -> onCancelRideClicked
            is GallaRoItem.RideOptionRowItem.QuateVik -> onQuateVikClicked
            GallaRoItem.RideOptionRowItem.TipRow -> onTipClicked
            GallaRoItem.RideOptionRowItem.VoucherRow -> onVoucherClicked
        },
        leadingContent = state.getRowLeadingContent()
    )
}
