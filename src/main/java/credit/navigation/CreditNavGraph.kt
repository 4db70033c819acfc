/*
 * Registers the credit page, the credit and profit histories, the withdraw request and confirm
 * sheets, the authorization sheet and the withdraw result dialogs on the host graph, each reached
 * by its DirectDebitRoute name. The two history pages and the credit page get their view models or
 * logger from Koin, while every withdraw destination reads the one withdrawViewModel passed in. A
 * typical path runs from the request sheet to confirm, then to the success or error dialog, each
 * re-reading the same withdraw state.
 */
package credit.navigation

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.credithistory.CreditHistoryViewModel
import app.invest.withdraw.WithdrawViewModel
import app.navigation.graph.DirectDebitRoute
import app.resource.Failure
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.state
import credit.screen.CreditScreenEvents
import directdebit.credit.DebitCreditViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.feature.directdebit.R

/**
 * The credit destinations of the direct-debit host when wallet enhancement is off: the withdraw
 * request and its confirmation, the authorization sheet and the result modals, all sharing one
 * withdraw view model. The credit view model and the activity are taken for the credit pages that
 * have no destination here yet.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
internal fun NavGraphBuilder.creditNavGraph(
    debitCreditViewModel: DebitCreditViewModel,
    withdrawViewModel: WithdrawViewModel,
    navController: NavHostController,
    activity: Activity?,
) {
    // The credit page logs its opening through CreditPageOpenedEffect; with Unit as key the effect
    // runs once per entry into composition, not on every recomposition.
    composable(DirectDebitRoute.Credit.navigationName()) {
        val events = CreditScreenEvents(koinInject())
        LaunchedEffect(Unit, CreditPageOpenedEffect(events))
        Column {
            // CreditPageContent yields a Column content lambda, invoked with this Column's scope.
            // Its two callbacks navigate by plain route strings, which must be registered on this
            // controller's graph or navigate throws.
            CreditPageContent(
                debitCreditViewModel,
                events,
                { navController.navigate("Registration") },
                { navController.navigate("Contract") }
            ).invoke(this)
        }
    }

    composable(DirectDebitRoute.CreditHistory.navigationName()) {
        // The same view model class serves profit history below; only the Koin parameter differs,
        // null here and ProfitHistoryType there, and each page gets its own instance scoped to its
        // back stack entry.
        val viewModel = koinViewModel<CreditHistoryViewModel>(parameters = { parametersOf(null) })
        val historyState by viewModel.state()
        CreditHistoryScreen(historyState, viewModel, navController).invoke()
    }

    composable(DirectDebitRoute.ProfitHistory.navigationName()) {
        val viewModel = koinViewModel<CreditHistoryViewModel>(
            parameters = { parametersOf(CreditHistoryViewModel.ProfitHistoryType) })
        val historyState by viewModel.state()
        ProfitTransactionHistoryScreen(historyState, viewModel, navController).invoke()
    }

    // The withdraw sheets use the shared view model rather than one per entry, so what the request
    // sheet sets is still there for confirm and the dialogs.
    bottomSheet(DirectDebitRoute.WithdrawRequest.navigationName()) {
        val withdrawState by withdrawViewModel.state()
        WithdrawRequestContent(withdrawViewModel, withdrawState, navController).invoke()
    }

    bottomSheet(DirectDebitRoute.WithdrawConfirm.navigationName()) {
        val withdrawState by withdrawViewModel.state()
        WithdrawConfirmContent(withdrawState, withdrawViewModel, navController)
    }

    bottomSheet(DirectDebitRoute.Authorization.navigationName()) {
        AuthorizeUserContent(navController, withdrawViewModel)
    }

    dialog(DirectDebitRoute.SuccessModal.navigationName()) {
        val withdrawState by withdrawViewModel.state()
        // The message is empty when the withdraw result has no data yet.
        InvestSuccessContent(
            titleText = stringResource(R.string.withdraw),
            messageText = withdrawState.withdraw.data?.message.orEmpty(),
            navController = navController,
            viewModel = withdrawViewModel,
        )
    }

    dialog(DirectDebitRoute.ErrorModal.navigationName()) {
        val withdrawState by withdrawViewModel.state()
        // The message is empty unless the withdraw state is a Failure, for example while Idle or
        // after Success.
        InvestErrorContent(
            titleText = stringResource(R.string.withdraw),
            messageText = (withdrawState.withdraw as? Failure<*>)?.title.orEmpty(),
            navController = navController,
            viewModel = withdrawViewModel,
        )
    }
}
