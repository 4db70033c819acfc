/*
 * Registers the wallet destinations on a NavGraphBuilder: the wallet root at a caller-supplied
 * route, the balance increase screen with its charge-methods sheet, transactions, a BNPL web
 * screen and two BNPL sheets, then hands the builder to two further graph builders. The sheets
 * take their view models from another back-stack entry's store, so each needs its owner entry on
 * the stack when it opens. The two BNPL sheets follow `bnplBottomSheet` in the shared view model
 * state: they pop themselves once it stops matching their variant, and they tell the view model to
 * dismiss if they leave while it still matches.
 */
package wallet.graph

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
import app.bnpl.navigation.BnplActionBottomSheetRoute
import app.bnpl.navigation.BnplMoreActionsRoute
import app.bnpl.navigation.BnplWebRoute
import app.bnpl.ui.BnplSheetState
import app.bnplsettings.BNPLWebScreen
import app.bnplsettings.BnplSettingsViewModel
import app.bnplsettings.ChargeMethodsViewModel
import app.bnplsettings.IncreaseBalanceScreen
import app.bnplsettings.WalletScreen
import app.bnplsettings.WalletTransactionsScreen
import org.koin.compose.currentKoinScope
import app.ride.navigation.LocalSollafenNavigator
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.wallet.navigation.ExternalWalletGraph
import app.wallet.navigation.ExternalWalletRoute
import app.wallet.navigation.TaraEvdaRo
import app.wallet.navigation.WalletGraph
import app.wallet.navigation.WalletTransactionsRoute
import calderex.navigator
import calderex.screen
import bnpl.routes.bottomSheet
import bnpl.routes.dialog
import bnpl.routes.screen
import compose.extension.state
import routes2.bottomSheet
import routes2.navigationRoute
import routes2.screen
import taxi.tap30.passenger.domain.util.SollafenScreen
import wallet.ui.components.BnplConfirmBottomSheet
import wallet.ui.components.BnplMoreActionsBottomSheet
import wallet.ui.components.ChargeMethodsBottomSheetContent

/**
 * Implements WalletGraph; the two injected builders are used only at the end of walletGraph, after
 * all the wallet destinations are added.
 */
class WalletGraphBuilder(
    private val externalWalletGraphBuilder: ExternalWalletGraph,
    private val taraGraphBuilder: TaraEvdaRo
) : WalletGraph {

    // region charge methods bottom sheet
    @SuppressLint("UnrememberedGetBackStackEntry")
    private fun NavGraphBuilder.addChargeMethodsSheet(navController: NavController) {
        ChargeMethodsRoute.bottomSheet(this) { stackEntry ->
            // The view model is scoped to the IncreaseBalance route's back-stack-entry
            val owner = remember(stackEntry.navBackStackEntry) {
                // Throws if no IncreaseBalance entry is on the back stack; keyed on this sheet's
                // entry, the lookup reruns only when that entry changes.
                navController.getBackStackEntry(IncreaseBalanceRoute.navigationRoute())
            }
            // Resolving from the owner's store with its default extras means any other resolution
            // against that store gets the same ChargeMethodsViewModel instance.
            val viewModel: ChargeMethodsViewModel = resolveViewModel(
                ChargeMethodsViewModel::class,
                owner.viewModelStore,
                null,
                defaultExtras(owner),
                null,
                currentKoinScope(),
                null
            )
            val state by viewModel.state()

            // A null `data` gives an empty method list, and a null `selectionSheet` passes null
            // title, items and selection.
            ChargeMethodsBottomSheetContent(
                methods = state.ralvaLor.data.orEmpty(),
                selectedMethod = state.selectedMethod,
                title = state.selectionSheet?.title,
                walletTypes = state.selectionSheet?.items,
                selectedWalletType = state.selectionSheet?.selectedItem,
                onMethodClick = viewModel::methodSelected,
                onWalletTypeClick = viewModel::selectionSelected,
                onChargeClick = viewModel::chargeSelectedMethod,
                isLoading = state.ctaLoading
            )
        }
    }
    // endregion

    override fun walletGraph(
        builder: NavGraphBuilder,
        navController: NavController,
        onBackClick: () -> Unit,
        route: String
    ): Unit = with(builder) {
        // This route string also names the back-stack entry that both BNPL sheets below use as
        // their view model owner.
        composable(route) {
            WalletScreen(navController, onBackClick)
        }

        IncreaseBalanceRoute.screen(this) {
            IncreaseBalanceScreen(it, navController, route)
        }

        addChargeMethodsSheet(navController)

        WalletTransactionsRoute.screen(this) { entry ->
            val sollafenNavigator = LocalSollafenNavigator.current

            // The filter comes from the typed route argument; support is opened through the
            // navigator taken from the composition local.
            WalletTransactionsScreen(
                filter = entry.argument.filter,
                onBackClick = navController::popBackStack,
                onSupportClick = { sollafenNavigator.navigateToScreen(SollafenScreen.Menu.Support) },
                modifier = Modifier.statusBarsPadding()
            )
        }

        // region BNPL web screen
        BnplWebRoute.screen(this) {
            BNPLWebScreen(navController::popBackStack)
        }
        // endregion

        // region BNPL general sheets

        BnplMoreActionsRoute.bottomSheet(this) {
            // Throws if `route` is not on the back stack. Scoping to it gives this sheet the same
            // view model instance as WalletScreen.
            val bnplSettingsEntry = navController.getBackStackEntry(route)
            val bnplViewModel: BnplSettingsViewModel = resolveViewModel(
                BnplSettingsViewModel::class,
                bnplSettingsEntry.viewModelStore,
                null,
                defaultExtras(bnplSettingsEntry),
                null,
                currentKoinScope(),
                null
            )
            val state by bnplViewModel.state()
            // The safe cast yields null when the sheet state is null or any variant other than
            // MoreActions.
            val moreActionsState = state.bnplBottomSheet as? BnplSheetState.MoreActions

            // Latest sheet state, read when the effect below is disposed
            val updatedBottomSheetState by rememberUpdatedState(state.bnplBottomSheet)

            val shouldHide = moreActionsState == null
            // Keyed on the flag, the effect restarts only when it flips, so the sheet pops itself
            // once the state leaves MoreActions, including at once if it opens without that state.
            LaunchedEffect(shouldHide) {
                if (moreActionsState == null) navController.popBackStack()
            }

            // Clean up when this sheet leaves the composition
            DisposableEffect(Unit) {
                onDispose {
                    // Dismisses only when the sheet leaves while the state still says MoreActions,
                    // for example after a back press; if it left because the state had already
                    // changed, no extra dismiss is sent.
                    if (updatedBottomSheetState is BnplSheetState.MoreActions) {
                        bnplViewModel.dismissBnplBottomSheet()
                    }
                }
            }

            // Both callbacks pop the sheet first and then report to the view model; the action
            // keeps the provider title captured from this state.
            moreActionsState?.also { currentMoreActionsState ->
                BnplMoreActionsBottomSheet(
                    sheet = currentMoreActionsState,
                    onActionClick = {
                        navController.popBackStack()
                        bnplViewModel.bnplMoreActionClicked(
                            providerTitle = currentMoreActionsState.providerTitle,
                            action = it.action
                        )
                    },
                    onDismiss = {
                        navController.popBackStack()
                        bnplViewModel.dismissBnplBottomSheet()
                    }
                )
            }
        }

        // Turning off the platform default width lets the dialog content set its own width.
        BnplActionBottomSheetRoute.dialog(
            this,
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
        ) {
            val bnplSettingsEntry = navController.getBackStackEntry(route)
            val bnplViewModel: BnplSettingsViewModel = resolveViewModel(
                BnplSettingsViewModel::class,
                bnplSettingsEntry.viewModelStore,
                null,
                defaultExtras(bnplSettingsEntry),
                null,
                currentKoinScope(),
                null
            )
            val state by bnplViewModel.state()
            // Same pattern as the more-actions sheet, keyed to the Confirm variant of the shared
            // state.
            val confirmSheetState = state.bnplBottomSheet as? BnplSheetState.Confirm

            val updatedBottomSheetState by rememberUpdatedState(state.bnplBottomSheet)

            val shouldHide = confirmSheetState == null
            LaunchedEffect(shouldHide) {
                // Neither callback below pops, so this is the only path that closes the dialog:
                // after a confirm or dismiss, the state must stop being Confirm.
                if (confirmSheetState == null) navController.popBackStack()
            }

            DisposableEffect(Unit) {
                onDispose {
                    if (updatedBottomSheetState is BnplSheetState.Confirm) {
                        // Covers leaving through navigation, such as a back press, while the
                        // confirm state is still set.
                        bnplViewModel.dismissBnplBottomSheet()
                    }
                }
            }

            confirmSheetState?.also { currentConfirmSheetState ->
                BnplConfirmBottomSheet(
                    sheet = currentConfirmSheetState,
                    onActionClick = bnplViewModel::bnplConfirmActionClicked,
                    onDismiss = bnplViewModel::dismissBnplBottomSheet
                )
            }
        }

        // endregion

        externalWalletGraphBuilder.externalWalletGraph(this, navController)

        // The lambda turns each value it receives into an ExternalWalletRoute and returns that
        // route's navigator.
        taraGraphBuilder.taraEvdaRo(this) { ExternalWalletRoute(it).navigator() }
    }
}
