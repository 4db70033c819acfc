/*
 * Shows a full-screen successful-payment result through ResultScreen with the Successful outcome
 * and fixed localized title and subtitle. Its content slot holds a single row that pairs a
 * paid-price label with the amount and a currency label. The amount arrives as a Long and is only
 * formatted here, and the done action calls the caller's close callback.
 */
package ui.paymentpreviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.extension.toPersianDigits
import app.compose.component.Outcome
import app.compose.component.ResultScreen
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.disableGray
import app.ui.theme.successDark
import app.theme2.LocalNavigation
import taxi.tap30.wallet.external.R

@Composable
fun SuccessfulTaraWalletPaymentScreen(
    onInfoClose: () -> Unit,
    amount: Long,
    modifier: Modifier = Modifier
) {
    ResultScreen(
        status = Outcome.Successful,
        titleText = stringResource(id = R.string.tara_wallet_successful_payment),
        subtitleText = stringResource(id = R.string.tara_wallet_successful_payment_description),
        onDoneClick = onInfoClose,
        modifier = modifier.fillMaxSize(),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The label sits at the start edge of the outer row, and SpaceBetween pushes the
                // amount group to the opposite edge.
                Text(
                    text = stringResource(id = R.string.payment_payed_price),
                    color = MaterialTheme.colors.disableGray
                )

                // weight(1f) gives this group all the width the label leaves over, and End packs
                // the amount and the currency toward the end edge within it.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // The amount is formatted with toPersianDigits with its flag set to true. It
                    // is drawn at 18sp, larger than the 12sp currency label that shares the same
                    // successDark color.
                    Text(
                        text = amount.toPersianDigits(true),
                        color = MaterialTheme.colors.successDark,
                        fontSize = 18.sp
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = stringResource(id = R.string.toman_only),
                        color = MaterialTheme.colors.successDark,
                        fontSize = 12.sp
                    )
                }
            }
        }
    )
}

/**
 * Renders the screen inside the preview theme with amount 13390 and a no-op close callback.
 */
@Composable
fun SuccessfulTaraWalletPaymentScreenPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        SuccessfulTaraWalletPaymentScreen(onInfoClose = {}, amount = 13390)
    }
}
