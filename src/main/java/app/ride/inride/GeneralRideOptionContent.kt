/*
 * Renders one in-ride option as a selector row: the text and leading content come from the item
 * itself, and the click handler is picked by which option the item is.
 */
package app.ride.inride

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.guide.InRideItem
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow

@Composable
fun GeneralRideOptionContent(
    state: InRideItem.RideOptionRowItem,
    modifier: Modifier = Modifier,
    onAddWaitingTimeClicked: () -> Unit,
    onCancelRideClicked: () -> Unit,
    onShareRideClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
) {

    GalrotixSelectorRow(
        textFrameContent = state.getTextFrameContent(),
        modifier = modifier,
        onClick = when (state) {
            // Three options are compared by equality, while CancelRide and ShareRide are matched
            // by type, so any instance of those two gets its callback.
            InRideItem.RideOptionRowItem.AddWaitingTimeRow -> onAddWaitingTimeClicked
            is InRideItem.RideOptionRowItem.CancelRide -> onCancelRideClicked
            is InRideItem.RideOptionRowItem.ShareRide -> onShareRideClicked
            InRideItem.RideOptionRowItem.TipRow -> onTipClicked
            InRideItem.RideOptionRowItem.VoucherRow -> onVoucherClicked
        },
        leadingContent = state.getRowLeadingContent()
    )
}
