/*
 * Renders the increase-balance sheet from a DebitCreditViewModel.State and sends every user action
 * back through the caller's callbacks, so the composable holds no state of its own. A themed
 * headline and divider come first. The direct-debit selection follows, then the amount entry with
 * suggested amounts and the pay bar. The caller owns the state and recomposes the sheet with new
 * values after each callback.
 */
package increasebalance.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.headline.GalrotixHeadline
import app.theme2.PassengerTheme
import app.ui.theme.contentPaddings
import compose.extension.setOnSmallestScreen
import compose.stability.stable
import credit.components.CreditAmountTextField
import credit.components.CreditBottomBar
import credit.components.DirectDebitCreditSelection
import credit.components.PredefinedCreditAmounts
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import directdebit.credit.DebitCreditViewModel
import directdebit.effect.NavigateForPaymentEffect
import app.resource.Loading
import directdebit.renderer.TapsiDirectDebitStateRenderer
import taxi.tap30.passenger.feature.directdebit.R

@Composable
fun QuaveRexBottomSheet(
    state: DebitCreditViewModel.State,
    onPaymentClicked: () -> Unit,
    paymentMethodChanged: (Boolean) -> Unit,
    onAmountChanged: (String) -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onPaymentCompletedShown: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Vertical scroll with imePadding keeps the lower fields reachable when the keyboard covers
    // part of the sheet.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .imePadding()
    ) {
        PassengerTheme {
            GalrotixHeadline(
                stringResource(R.string.inc_balance),
                Modifier.fillMaxWidth(),
                onBackPressed,
            )
            GalrotixDivider(DividerType.Line(false, false))
        }
        Column(Modifier) {
            // The renderer picks one of the two lambdas from directDebitCreditState; the first
            // shows the selection plus an 80dp gap, and the second adds only a 32dp spacer.
            TapsiDirectDebitStateRenderer(
                state.directDebitCreditState,
                { isChecked, statusMessage, directDebitCreditState ->
                    DirectDebitCreditSelection(
                        isChecked,
                        statusMessage,
                        state,
                        paymentMethodChanged,
                        directDebitCreditState,
                        null,
                    )
                    Spacer(Modifier.size(80.dp))
                },
                { Spacer(Modifier.size(32.dp)) },
            )
        }
        Column(Modifier.contentPaddings().imePadding()) {
            val payableAmount = state.payableAmount
            val focusManager = LocalFocusManager.current
            // Picking a suggested amount fills the field and closes the keyboard.
            val onPredefinedAmountSelected: (Int) -> Unit = { amount ->
                onAmountChanged(amount.toString())
                focusManager.clearFocus()
            }
            CreditAmountTextField(payableAmount, onAmountChanged)
            Spacer(Modifier.size(8.dp))
            // A missing credit payload yields no suggestions; the highlighted amount is parsed
            // from the text, so "50000" gives 50000 while "" or "5a" gives 0.
            PredefinedCreditAmounts(
                stable(state.credit.data?.suggestedList ?: emptyList()),
                payableAmount.toIntOrNull() ?: 0,
                onPredefinedAmountSelected,
            )
            // setOnSmallestScreen picks between the two spacings, 32dp and 16dp.
            Spacer(Modifier.size(setOnSmallestScreen(32.dp, 16.dp)))
            // The bar shows loading only while the payment result is Loading; whether it can pay
            // comes from state.canPay().
            val isLoading = state.payment is Loading
            CreditBottomBar(
                state.canPay(),
                state.minimumChargeAmount,
                payableAmount,
                isLoading,
                onPaymentClicked = onPaymentClicked,
            )
            // Handing onNavigateToUrl to the effect leaves URL opening to the caller, driven by
            // the current state.
            NavigateForPaymentEffect(state, onNavigateToUrl)
        }
    }
}
