/*
 * Renders the withdrawal confirmation bottom sheet at full width from the passed state. It shows
 * both the pending withdraw request and the withdraw result, and its confirm button calls
 * confirmWithdraw on the view model.
 */
package credit.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.focus.WithdrawConfirmBottomSheet
import app.invest.withdraw.WithdrawViewModel

/**
 * دیالوگ تأیید برداشت
 */
@Composable
internal fun WithdrawConfirmContent(
    state: WithdrawViewModel.State,
    viewModel: WithdrawViewModel,
    navController: NavHostController
) {
    // Closing pops the sheet first and then calls shownRequestErrors. Confirming does no
    // navigation here.
    WithdrawConfirmBottomSheet(
        withdraw = state.withdrawRequest,
        withdrawResult = state.withdraw,
        modifier = Modifier.fillMaxWidth(),
        onClick = { viewModel.confirmWithdraw() },
        onCloseClick = {
            navController.popBackStack()
            viewModel.shownRequestErrors()
        }
    )
}
