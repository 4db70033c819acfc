/*
 * Registers the wallet's navigation destinations: the Wallet home at the caller's route, an
 * increase balance screen, a charge methods bottom sheet, a transactions list, a BNPL web screen,
 * and two BNPL overlays. The overlays keep no view model of their own. Each one looks up a parent
 * destination's back stack entry and resolves its Koin view model there, so it shares state with
 * that screen. That parent must already be on the back stack, because
 * NavController.getBackStackEntry throws when the route is absent. Both BNPL overlays follow
 * WalletHomeViewModel's bnplBottomSheet state: they pop themselves when it stops holding their
 * outcome type and clear it when they leave composition.
 */
package wallet.ui.graph

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import bnpl.BnplConfirmRoute
import bnpl.BnplMoreActionsRoute
import bnpl.BnplWebRoute
import bnplroutes.bottomSheet
import bnplroutes.dialog
import bnplroutes.screen
import compositionlocals.LocalTapsiNavigator
import models.BnplBottomSheet.BnplConfirmOutcome
import models.BnplBottomSheet.BnplProviderOutcome
import org.koin.androidx.compose.koinViewModel
import screens.BNPLWebScreen
import app.wallet.increasebalance.ChargeMethodsViewModel
import app.wallet.increasebalance.IncreaseBalanceScreen
import app.wallet.increasebalance.WalletScreen
import app.wallet.increasebalance.WalletTransactionsScreen
import app.wallet.increasebalance.WalletHomeViewModel
import sheets.BnplConfirmBottomSheet
import sheets.BnplMoreActionsBottomSheet
import sheets.ChargeMethodsBottomSheetContent
import stateutils.state
import wallet.TransactionsRoute
import wallet.WalletTracker
import taxi.tap30.passenger.domain.util.SollafenScreen
import transactions.screen
import calderex.bottomSheet
import calderex.navigationRoute
import calderex.screen

/**
 * The caller's route string serves as the home destination and as the owner of the
 * WalletHomeViewModel that both BNPL overlays read.
 */
class WalletGraphBuilderImp : WalletTracker {

    // The charge methods sheet shares the view model of the increase balance screen's back stack entry.
    @SuppressLint("UnrememberedGetBackStackEntry")
    fun NavGraphBuilder.chargeMethodsGraph(navController: NavController) {
        ChargeMethodsRoute.bottomSheet(this) { stack ->
            val owner = remember(stack.navBackStackEntry) {
                navController.getBackStackEntry(DeliveryPackageDetailOptions.navigationRoute())
            }
            val vm: ChargeMethodsViewModel = koinViewModel(viewModelStoreOwner = owner)
            val state by vm.state()

            // A null charge methods list shows as empty, and all three selection sheet arguments
            // are null while no selection sheet is open.
            ChargeMethodsBottomSheetContent(
                state.ralvaLor.data ?: emptyList(),
                state.selectedMethod,
                state.selectionSheet?.title,
                state.selectionSheet?.items,
                state.selectionSheet?.selectedItem,
                vm::methodSelected,
                vm::selectionSelected,
                { vm.chargeSelectedMethod() },
                state.ctaLoading,
            )
        }
    }

    override fun NavGraphBuilder.walletGraph(
        navController: NavController,
        onBackClick: () -> Unit,
        route: String
    ) {

        composable(route) {
            WalletScreen(navController, onBackClick)
        }

        // This entry is the one the charge methods sheet resolves its view model against.
        DeliveryPackageDetailOptions.screen(this) {
            app.wallet.increasebalance.IncreaseBalanceScreen(
                navController = navController,
                walletRoute = route
            )
        }

        chargeMethodsGraph(navController)

        TransactionsRoute.screen(this) {
            val sollafenNavigator = LocalTapsiNavigator.current
            // The filter comes from the route argument, and support opens through
            // LocalTapsiNavigator instead of this navController.
            WalletTransactionsScreen(
                currentTransactionFilter = it.argument.filter,
                onBack = navController::popBackStack,
                modifier = Modifier.statusBarsPadding(),
                onNavigateToSupport = { sollafenNavigator.navigateToScreen(SollafenScreen.Menu.Support) },
            )
        }

        BnplWebRoute.screen(this) {
            BNPLWebScreen(
                onBack = navController::popBackStack,
            )
        }

        BnplMoreActionsRoute.bottomSheet(this) {
            // Unlike the charge methods sheet, this lookup is not remembered, so it runs again on
            // each recomposition.
            val owner = navController.getBackStackEntry(route)
            val vm: WalletHomeViewModel = koinViewModel(viewModelStoreOwner = owner)
            val state by vm.state()
            // The safe cast yields null both when no sheet is set and when a BnplConfirmOutcome is
            // set, and either case pops this sheet.
            val bottomSheet = state.bnplBottomSheet as? BnplProviderOutcome
            // The Unit-keyed onDispose below is created once, so it reads state through this
            // wrapper to see the latest value.
            val currentBottomSheet by rememberUpdatedState(state.bnplBottomSheet)
            // Leave the sheet once the view model no longer shows it
            LaunchedEffect(bottomSheet == null) { if (bottomSheet == null) navController.popBackStack() }
            DisposableEffect(Unit) {
                // Leaving by back press clears the state, but an outcome of another type that has
                // replaced it is left untouched.
                onDispose { if (currentBottomSheet is BnplProviderOutcome) vm.dismissBnplBottomSheet() }
            }

            if (bottomSheet != null) {
                // Both callbacks pop before calling the view model, and providerId receives
                // providerTitle.
                BnplMoreActionsBottomSheet(
                    outcome = bottomSheet,
                    onActionSelected = {
                        navController.popBackStack()
                        vm.bnplMoreActionClicked(
                            providerId = bottomSheet.providerTitle,
                            categoryName = it.action,
                        )
                    },
                    onDismissRequest = {
                        navController.popBackStack()
                        vm.dismissBnplBottomSheet()
                    },
                )
            }
        }

        // Turning off the platform default width lets the dialog content size itself.
        BnplConfirmRoute.dialog(
            this,
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
            ),
        ) {
            val owner = navController.getBackStackEntry(route)
            val vm: WalletHomeViewModel = koinViewModel(viewModelStoreOwner = owner)
            val state by vm.state()
            val bottomSheet = state.bnplBottomSheet as? BnplConfirmOutcome
            val currentBottomSheet by rememberUpdatedState(state.bnplBottomSheet)
            // Leave the dialog once the view model no longer shows it
            LaunchedEffect(bottomSheet == null) { if (bottomSheet == null) navController.popBackStack() }
            DisposableEffect(Unit) {
                onDispose { if (currentBottomSheet is BnplConfirmOutcome) vm.dismissBnplBottomSheet() }
            }

            if (bottomSheet != null) {
                // Dismissing here only clears the state; the LaunchedEffect then sees null and
                // pops the dialog.
                BnplConfirmBottomSheet(
                    outcome = bottomSheet,
                    onActionSelected = vm::bnplConfirmActionClicked,
                    onDismissRequest = { vm.dismissBnplBottomSheet() },
                )
            }
        }
    }

}
