/*
 * Shows the in-ride payment row with a promotion banner below it, and draws nothing when the state
 * has no payment row config. The row config from state is rewritten by mapConfig from the pending
 * payment and the BNPL notice flag. The result is remembered, so it is rebuilt only when the
 * config, the flag or the pending payment changes. Row clicks are forwarded to onPaymentClicked.
 */
package app.ride.inride

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.activation.PromotionBanner
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.payment.wallet.PendingPayment
import app.ride.payment.RideScreen
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeSize
import app.ui.badge.BadgeType
import galrotix.payment.row.GalrotixPaymentRow
import galrotix.payment.row.GalrotixPaymentRowConfig
import galrotix.payment.row.PaymentRowState
import org.koin.compose.koinInject
import taxi.tap30.passenger.feature.ride.R

@Composable
fun PaymentContent(
    state: InRideBottomSheetViewModel.State,
    modifier: Modifier = Modifier,
    onPaymentClicked: () -> Unit
) {
    state.paymentRowConfig?.let { paymentConfig ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            // Resolved outside remember because stringResource is composable and cannot be called
            // in remember's calculation lambda; the label is not one of remember's keys.
            val labelPendingInProgress = stringResource(R.string.payment_status_in_progress)
            val updatedConfig = remember(
                paymentConfig,
                state.showBnplPenaltyNotice,
                state.pendingPayment
            ) {
                paymentConfig.mapConfig(
                    state.showBnplPenaltyNotice,
                    state.pendingPayment,
                    labelPendingInProgress
                )
            }
            GalrotixPaymentRow(
                config = updatedConfig,
                onClick = { onPaymentClicked() },
                modifier = Modifier
            )
            // The banner is taken from Koin during composition and told it is on
            // RideScreen.RideBottomSheet, with 16-unit padding on the sides and bottom.
            val promotionBanner = koinInject<PromotionBanner>()
            promotionBanner.Content(
                RideScreen.RideBottomSheet,
                Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding16)
                    .padding(bottom = GalrotixTheme.paddings.padding16)
            )
        }
    }
}

// A pending payment shows a pending row with an "in progress" badge; otherwise an insufficient
// row is shown in its light form while the BNPL penalty notice is displayed.
fun GalrotixPaymentRowConfig.mapConfig(
    showBnplPenaltyNotice: Boolean,
    pendingPayment: PendingPayment?,
    pendingLabel: String
): GalrotixPaymentRowConfig {
    // A pending payment wins over the penalty notice: with pendingPayment non-null, an
    // Insufficient row and the notice on, the result is Pending, not InsufficientLight.
    return if (pendingPayment != null) {

        // The caption becomes the pending payment's text when it has one, else the existing
        // caption is kept.
        copy(
            state = PaymentRowState.Pending,
            caption = pendingPayment.text?.let { StringResource.TextStringResource(it) }
                ?: caption,
            badge = BadgeContent(
                type = BadgeType.PillBadgeType(pendingLabel),
                color = BadgeColor.Blue,
                size = BadgeSize.LargeBadgeSize
            )
        )
    } else if (showBnplPenaltyNotice && state is PaymentRowState.Insufficient) {

        // Only Insufficient is lightened; any other state stays as it is even while the notice
        // shows.
        copy(state = PaymentRowState.InsufficientLight)
    } else {
        // With no pending payment and no matching notice case, the receiver itself is returned.
        this
    }
}
