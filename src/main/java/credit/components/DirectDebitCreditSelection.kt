/*
 * Renders a choice between direct debit and a second payment option, both driven by one
 * DebitCreditState. The outer composable places a top-aligned column and passes its inputs to the
 * card. The card derives both radio states from isDirectDebitSelected() and reports choices only
 * through onDirectDebitSelectionChanged, so the caller owns the selection and must update
 * creditState for the checks to move.
 */
package credit.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.contentPaddings
import directdebit.credit.DebitCreditViewModel.DebitCreditState
import directdebit.credit.DirectDebitCreditStates.DirectDebitCreditState
import taxi.tap30.passenger.feature.directdebit.R

/**
 * Wraps the selection card in a column with top arrangement and start alignment, adding no padding
 * of its own; the card applies the 8 dp inset.
 */
@Composable
fun DirectDebitCreditSelection(
    isDirectDebitDisabled: Boolean,
    statusMessage: String,
    creditState: DebitCreditState,
    onDirectDebitSelectionChanged: (Boolean) -> Unit,
    directDebitCreditState: DirectDebitCreditState,
    onInfoClick: (() -> Unit)?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments are passed by position, so their order must match the card's parameter list:
        // state, callback, disabled flag, message, info handler.
        CreditPaymentSelectionCard(
            creditState,
            onDirectDebitSelectionChanged,
            isDirectDebitDisabled,
            statusMessage,
            onInfoClick
        )
    }
}

/**
 * Holds no state of its own; each recomposition reads creditState again.
 */
@Composable
fun CreditPaymentSelectionCard(
    creditState: DebitCreditState,
    onDirectDebitSelectionChanged: (Boolean) -> Unit,
    isDirectDebitDisabled: Boolean,
    statusMessage: String,
    onInfoClick: (() -> Unit)?
) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Direct debit row: checked when isDirectDebitSelected() is true, disabled when
        // isDirectDebitDisabled is true, and its subtitle is the caller's statusMessage rather
        // than a resource string.
        CreditPaymentMethod(
            isChecked = creditState.isDirectDebitSelected(),
            onRadioSelected = {
                onDirectDebitSelectionChanged(
                    true
                )
            },
            isEnabled = !isDirectDebitDisabled,
            title = stringResource(R.string.credit_direct_debit_button_title),
            subtitle = statusMessage,
            buttonArea = {
                // The settings icon is shown only when an info click handler is provided
                onInfoClick?.let { nnOnInfoClick ->
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(MaterialTheme.shapes.small)
                            .clickable(onClick = nnOnInfoClick)
                            .padding(4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The box's 4 dp padding on each side of this 24 dp image fills the 32 dp
                        // box exactly (4 + 24 + 4 = 32). Clip comes before clickable so the touch
                        // feedback follows the small shape.
                        Image(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(id = R.drawable.ic_direct_debit_config),
                            contentDescription = null
                        )
                    }
                }
            }
        )
        // Uses the theme's content paddings plus 4 dp above and below between the two rows.
        Divider(
            modifier = Modifier
                .contentPaddings()
                .padding(vertical = 4.dp)
        )
        // Uses the negated flag, so exactly one of the two rows is checked at a time. It is always
        // enabled, so the user can pick it even when direct debit is disabled.
        CreditPaymentMethod(
            isChecked = !creditState.isDirectDebitSelected(),
            onRadioSelected = { onDirectDebitSelectionChanged(false) },
            isEnabled = true,
            title = stringResource(R.string.redit_ipg_payment_title),
            subtitle = stringResource(R.string.redit_ipg_payment_subtitle),
            buttonArea = {},
        )
    }
}
