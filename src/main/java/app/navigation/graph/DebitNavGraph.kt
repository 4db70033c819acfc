/*
 * Builds the direct debit navigation host. A modal bottom sheet state backs a
 * BottomSheetNavigator, and WithNavigation turns that navigator into the nav controller for an
 * animated nav host. The host always holds the registration and contract graphs and a menu bottom
 * sheet route. It then adds either the wallet and BNPL graphs or the credit graph, depending on
 * the wallet enhancement flag. The same flag decides whether the debit credit and withdraw view
 * models are created at all.
 */
package app.navigation.graph

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.bnpl.navigation.BnplGraphBuilder
import app.designsystem.extension.LocalActivity
import app.invest.withdraw.WithdrawViewModel
import app.ride.navigation.LocalSollafenNavigator
import app.wallet.featureflags.walletEnhancementEnabled
import app.wallet.navigation.WalletGraph
import app.wallet.navigation.WalletTransactionsRoute
import calderex.navigator
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.SollafenAnimatedNavHost
import credit.navigation.creditNavGraph
import app.compose.stability.directDebitContractNavGraph
import contract.DirectDebitContractViewModel
import directdebit.credit.DebitCreditViewModel
import registration2.registerNavGraph
import directdebit.ui.DirectDebitMenuBottomSheet
import navigation.WithNavigation
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.util.SollafenScreen

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun DebitNavGraph(startDestination: String) {

    // With skipHalfExpanded set, a sheet that starts Hidden opens straight to fully expanded, with
    // no half-open step.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = SpringSpec(),
        skipHalfExpanded = true,
    )
    // Keyed on sheetState, so the navigator is created again only when the sheet state instance
    // changes, not on every recomposition.
    val navigator = remember(sheetState) {
        BottomSheetNavigator(sheetState)
    }

    WithNavigation(navigator = navigator) { navController ->
        val activity = LocalActivity.current
        val sollafenNavigator = LocalSollafenNavigator.current
        // Delegates to the activity's own back handling, and does nothing when there is no
        // activity in the composition.
        val onBackPressed: () -> Unit = { activity?.onBackPressed() }
        val walletGraph = koinInject<WalletGraph>()
        val bnplGraph = koinInject<BnplGraphBuilder>()
        val isWalletEnhancementEnabled = walletEnhancementEnabled()

        // Both view models and the graph branch below read the same isWalletEnhancementEnabled
        // value. The credit graph is therefore built only when both view models exist, and
        // requireNotNull never receives null.
        val debitCreditViewModel: DebitCreditViewModel? = if (isWalletEnhancementEnabled) {
            null
        } else {
            // Passes a single boolean parameter, true, to the view model's Koin factory.
            koinViewModel<DebitCreditViewModel>(parameters = { parametersOf(true) })
        }

        val withdrawViewModel: WithdrawViewModel? = if (isWalletEnhancementEnabled) {
            null
        } else {
            koinViewModel<WithdrawViewModel>()
        }

        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = startDestination,
            builder = {
                registerNavGraph(
                    "Registration",
                    {
                        // Removing Registration inclusively means back from Contract does not
                        // return to registration, and launchSingleTop stops a second Contract from
                        // being stacked on top.
                        navController.navigate("Contract") {
                            popUpTo("Registration") { inclusive = true }
                            launchSingleTop = true
                        }
                    },
                    onBackPressed,
                )
                directDebitContractNavGraph("Contract", navController) {
                    // The pops run inside the options builder, which executes before the
                    // navigation itself. Both Registration and Contract are cleared first, and
                    // then Registration is pushed fresh.
                    navController.navigate("Registration") {
                        navController.popBackStack("Registration", true)
                        navController.popBackStack("Contract", true)
                    }
                }
                if (isWalletEnhancementEnabled) {
                    // The wallet graph receives the credit route's navigation name along with the
                    // controller and the back action.
                    walletGraph.walletGraph(this, navController, onBackPressed, DirectDebitRoute.Credit.navigationName())
                    // The BNPL graph's callback opens the wallet transactions screen, filtered to
                    // credit transactions.
                    bnplGraph.bnplGraph(this, navController) {
                        navController.navigate(
                            WalletTransactionsRoute(WalletTransactionsRoute.TransactionFilter.Credit).navigator()
                        )
                    }
                } else {
                    // The credit graph needs both view models when wallet enhancement is off
                    creditNavGraph(
                        requireNotNull(debitCreditViewModel),
                        requireNotNull(withdrawViewModel),
                        navController,
                        activity,
                    )
                }

                bottomSheet(DirectDebitRoute.DirectDebitMenu.navigationName()) {
                    // Resolved inside the sheet destination, so it is looked up only when the menu
                    // sheet is composed.
                    val contractViewModel = koinInject<DirectDebitContractViewModel>()
                    Box {
                        // Choosing support first notifies the contract view model and then leaves
                        // through the app-level navigator. Back only pops the sheet from this
                        // graph's stack.
                        DirectDebitMenuBottomSheet(
                            onSupportClicked = {
                                contractViewModel.supportClicked()
                                sollafenNavigator.navigateToScreen(SollafenScreen.Menu.Support)
                            },
                            onBackPressed = {
                                navController.popBackStack()
                            },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        )
    }
}
