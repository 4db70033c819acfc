/*
 * Shows the successful-operation result modal with the given title, message and success icon. Its
 * single action pops this destination off the back stack and then calls withdrawCompleted on the
 * view model.
 */
package credit.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.focus.InvestResultModal
import app.invest.withdraw.WithdrawViewModel
import app.theme2.GalrotixTheme

/**
 * دیالوگ موفقیت عملیات
 */
@Composable
internal fun InvestSuccessContent(
    titleText: String,
    messageText: String,
    navController: NavHostController,
    viewModel: WithdrawViewModel
) {
    // The modal is dismissed by popping the back stack before the view model is notified.
    InvestResultModal(
        title = titleText,
        message = messageText,
        image = GalrotixTheme.icons.spot.highPriority.light.success,
        onActionClick = {
            navController.popBackStack()
            viewModel.withdrawCompleted()
        }
    )
}
