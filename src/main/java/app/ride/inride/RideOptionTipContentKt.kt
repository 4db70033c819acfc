/*
 * Draws one in-ride option row as a selector row and routes its click to one of five callbacks,
 * chosen by the row's kind. The trailing slot shows the tip amount from the tip view model's state
 * as a locale price in the disabled content color. This happens whatever the row kind, and the
 * slot is empty when no amount is present. By default the tip state comes from a view model
 * resolved through Koin for the current ViewModelStoreOwner. Callers that pass tipState skip that
 * lookup.
 */
package app.ride.inride

import org.koin.compose.currentKoinScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.android.ext.toLocalePrice
import app.bottomsheet.guide.InRideItem
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import app.tip2.InRideTipViewModel
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.LaunchOnce
import compose.extension.state

@Composable
fun RideOptionTipContent(
    rideOptionRow: InRideItem.RideOptionRowItem,
    onAddWaitingTimeClicked: () -> Unit,
    onCancelRideClicked: () -> Unit,
    onShareRideClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onVoucherClicked: () -> Unit,
    modifier: Modifier = Modifier,
    tipState: InRideTipViewModel.State = run {
        // Composing without a ViewModelStoreOwner fails here with an IllegalStateException
        // carrying this message, unless the caller supplies tipState.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = defaultExtras(viewModelStoreOwner)
        val koinScope = currentKoinScope()
        // Looks the view model up in the owner's ViewModelStore, using the current Koin scope and
        // default extras.
        resolveViewModel(
            InRideTipViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            koinScope,
            null,
        ).also { LaunchOnce { it.onCreate() } } // this row's own view model follows the ride's tipping info from its start
    }.state().value,
) {
    val textFrameContent = rideOptionRow.getTextFrameContent()
    val rowLeadingContent = rideOptionRow.getRowLeadingContent()
    // If tippingInfo.data, its tip, or that tip's amount is null, the chain falls through to
    // SelectorRowTrailingContent.None.
    val trailingContent = tipState.tippingInfo.data
        ?.tip?.amount?.let {
            SelectorRowTrailingContent.ValueWithOptionalIcon.withDefaults(
                title = it.toInt().toLocalePrice(),
                color = GalrotixTheme.colors.content.disable,
            )
        }
        ?: SelectorRowTrailingContent.None
    // Rows outside these five kinds draw nothing, because the function returns before
    // GalrotixSelectorRow.
    val onClick = when (rideOptionRow) {
        // Rows that are objects are matched by equality; CancelRide and ShareRide are matched by
        // type with is.
        InRideItem.RideOptionRowItem.AddWaitingTimeRow -> onAddWaitingTimeClicked
        is InRideItem.RideOptionRowItem.CancelRide -> onCancelRideClicked
        is InRideItem.RideOptionRowItem.ShareRide -> onShareRideClicked
        InRideItem.RideOptionRowItem.TipRow -> onTipClicked
        InRideItem.RideOptionRowItem.VoucherRow -> onVoucherClicked
        // Any other row kind is not rendered here
        else -> return
    }
    GalrotixSelectorRow(
        textFrameContent = textFrameContent,
        onClick = onClick,
        modifier = modifier,
        leadingContent = rowLeadingContent,
        trailingContent = trailingContent,
    )
}
