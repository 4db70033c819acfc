/*
 * Shows the failed-operation result modal with the given title, message and error icon. Its single
 * action pops this destination off the back stack and then calls withdrawCompleted on the view
 * model.
 */
package credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.focus.InvestResultModal
import app.invest.withdraw.WithdrawViewModel
import app.theme2.GalrotixTheme

/**
 * دیالوگ خطای عملیات
 */
@Composable
internal fun InvestErrorContent(
    titleText: String,
    messageText: String,
    navController: NavHostController,
    viewModel: WithdrawViewModel
) {
    // The back stack is popped before withdrawCompleted runs, so the modal is dismissed first.
    InvestResultModal(
        title = titleText,
        message = messageText,
        image = GalrotixTheme.icons.spot.highPriority.light.error,
        onActionClick = {
            navController.popBackStack()
            viewModel.withdrawCompleted()
        }
    )
}
