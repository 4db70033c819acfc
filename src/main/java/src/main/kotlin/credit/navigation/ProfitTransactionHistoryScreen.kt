/*
 * Shows the profit transaction history using the same history page as the credit history screen,
 * with its own title. The history comes from a state snapshot given at construction, while the
 * items are collected from the view model's flow. A retry and reaching the end of the list both
 * call loadMore, and back pops the navigation stack.
 */
package credit.navigation

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.credithistory.CreditHistoryPage
import app.credithistory.CreditHistoryViewModel
import taxi.tap30.passenger.feature.directdebit.R

class ProfitTransactionHistoryScreen(
    private val state: CreditHistoryViewModel.State,
    private val viewModel: CreditHistoryViewModel,
    private val navController: NavHostController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Because state is a constructor value, creditHistory stays fixed for this object's
        // lifetime, while the item list updates as the flow emits.
        CreditHistoryPage(
            pageTitle = stringResource(R.string.profit_transaction_history),
            creditHistory = state.creditHistory,
            creditHistoryItems = viewModel.creditHistoryItems.collectAsState().value,
            onRetryClick = {
                viewModel.loadMore()
            },
            onListEnded = {
                viewModel.loadMore()
            },
            onBackClick = {
                navController.popBackStack()
            },
            modifier = Modifier.statusBarsPadding(),
        )
    }
}
