/*
 * Two selector rows for the direct debit payment method that share one title string. One is for a
 * registered debit and shows the caller's status message as its description. The other is for a
 * debit not yet set up and shows only the title. Both rows are always enabled and pass clicks
 * straight to the caller's callback.
 */
package paymentmethods.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.feature.directdebit.R

/** Registered direct debit: its title and status message; a click opens its options. */
@Composable
fun SollafenDirectDebitPaymentMethodButton(onDirectDebitOptionsClicked: () -> Unit, statusMessage: String) {
    // statusMessage goes in as the description unchanged; no formatting is done here.
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.TitleAndDescription(
            title = stringResource(R.string.credit_direct_debit_button_title),
            description = statusMessage,
        ),
        onClick = onDirectDebitOptionsClicked,
        enabled = true,
    )
}

/** No direct debit yet: a click starts its activation. */
@Composable
fun SollafenDirectDebitUnregisteredButton(onActivateDirectDebitClicked: () -> Unit) {
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = stringResource(R.string.credit_direct_debit_button_title),
        ),
        onClick = onActivateDirectDebitClicked,
        enabled = true,
    )
}
