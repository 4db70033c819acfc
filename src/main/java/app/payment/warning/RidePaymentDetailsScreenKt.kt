package app.payment.warning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment4.RideFareViewModel.State as FareState
import app.theme2.GalrotixTheme
import designsystem.sheetheader.GalrotixSheetHeader
import designsystem.sheetheader.GalrotixSheetHeaderConfig
import payment.ui.components.PaymentDetailsItemRow
import taxi.tap30.ride.payment.R

/**
 * Lists the fare, then an offer row only when there is a discount, then a tip row only when a tip
 * exists. Every row shares the same horizontal and bottom padding.
 */
@Composable
fun RidePaymentDetailsScreen(
    state: FareState,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(bottom = GalrotixTheme.paddings.padding16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GalrotixSheetHeader(
            config =
                GalrotixSheetHeaderConfig(
                    title = stringResource(R.string.ride_receipt_details_label),
                    hasGrabber = false,
                ),
            modifier = Modifier,
            onDismissButtonClicked = onDismissClick,
        )
        // Keeps a fixed gap under the header so the first row does not touch it, even when only
        // the fare row is shown.
        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding16))
        PaymentDetailsItemRow(
            label = stringResource(id = R.string.ride_full_cost_label),
            amount = state.fare,
            modifier =
                Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .padding(bottom = GalrotixTheme.paddings.padding8),
        )

        // Only a strictly positive discount adds a row, so zero or a negative value shows nothing.
        if (state.discount > 0L) {
            PaymentDetailsItemRow(
                label = stringResource(id = R.string.offer_amount_label),
                amount = state.discount,
                modifier =
                    Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding16)
                        .padding(bottom = GalrotixTheme.paddings.padding8),
            )
        }

        // A null tip hides the row, but a tip of zero is not null and still gets a row.
        state.tip?.let {
            PaymentDetailsItemRow(
                label = stringResource(id = R.string.tip_amount_label),
                amount = it,
                modifier =
                    Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding16)
                        .padding(bottom = GalrotixTheme.paddings.padding8),
            )
        }

        Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding16))
    }
}
