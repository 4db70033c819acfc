/*
 * Shows the withdraw request bottom sheet, driven by the view model state observed on each
 * composition. It surfaces errors from two results, the request and the settlement withdraw. Each
 * has its own callback that tells the view model they were shown. Submitting sends the parsed
 * amount and card number to requestWithdraw, and closing pops the navigation stack.
 */
package credit.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.focus.WithdrawRequestBottomSheet
import app.invest.withdraw.WithdrawViewModel
import compose.extension.state
import ui.snackbar.showErrors

internal class WithdrawRequestContent(
    private val viewModel: WithdrawViewModel,
    private val initialState: WithdrawViewModel.State,
    private val navController: NavHostController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val currentState by viewModel.state()
        // Request errors go to showErrors along with a callback that reports them to the view
        // model as shown.
        currentState.withdrawRequest.showErrors {
            viewModel.shownRequestErrors()
        }
        Box(contentAlignment = Alignment.TopStart) {
            // Sheet inputs come from the live state, so later view state changes reach them.
            // The amount string goes through toLong, so it must hold only an integer.
            WithdrawRequestBottomSheet(
                userSettlement = currentState.userSettlement,
                withdrawRequest = currentState.withdrawRequest,
                balance = currentState.currentBalance,
                onClick = { amount: String, cardNumber: String ->
                    viewModel.requestWithdraw(amount.toLong(), cardNumber)
                },
                onCloseClick = {
                    navController.popBackStack()
                },
                modifier = Modifier.fillMaxWidth()
            )
            // This nested box comes after the sheet in the outer box, so anything it emits is
            // drawn above the sheet.
            Box(contentAlignment = Alignment.TopStart) {
                // Settlement errors come from the live state.
                currentState.withdraw.showErrors {
                    viewModel.shownSettlementError()
                }
            }
        }
    }
}
