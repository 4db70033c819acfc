/*
 * Renders the credit transactions page as a composable function object. The history comes from a
 * state snapshot given at construction, and the item list is collected from the view model on each
 * composition. A retry and reaching the end of the list both call loadMore, and back pops the
 * navigation stack.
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

class CreditHistoryScreen(
    private val state: CreditHistoryViewModel.State,
    private val viewModel: CreditHistoryViewModel,
    private val navController: NavHostController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // creditHistory changes only when a new screen object is built, while the items recompose
        // as the flow emits.
        CreditHistoryPage(
            pageTitle = stringResource(R.string.credit_transactions),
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
