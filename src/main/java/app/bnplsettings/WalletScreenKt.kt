/*
 * Connects the one-off event flows of both view models to web navigation and toasts, and turns the
 * settings' bottom-sheet state into navigation. Six collections, for the URL, failure and
 * promotion streams of each view model, run in separate launch blocks. A keyed effect watches the
 * sheet state. Each click handler in the loaded content first reports the click to the matching
 * view model and then navigates.
 */
package app.bnplsettings

import org.koin.compose.currentKoinScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import app.ride.navigation.LocalSollafenNavigator
import app.bnpl.navigation.BnplActionBottomSheetRoute
import app.bnpl.navigation.BNPLMainRoute as BnplMainRoute
import app.bnpl.navigation.BnplMoreActionsRoute
import app.bnpl.navigation.BnplWebRoute
import bnpl.routes.navigator
import ui.snackbar.localToast as LocalToast
import wallet.ui.content.WalletScreenContent
import wallet.ui.content.WalletShimmer
import wallet.graph.IncreaseBalanceRoute
import routes2.navigator as increaseBalanceNavigator
import app.wallet.navigation.WalletTransactionsRoute
import calderex.navigator as transactionsNavigator
import app.bnpl.ui.BnplSheetState
import app.bnplsettings.BnplSettingsViewModel.State as BnplSettingsState
import screen.WalletPayViewModel as WalletViewModel
import screen.WalletPayViewModel.State as WalletState
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.LaunchOnce
import compose.extension.state

/**
 * Wallet screen backed by two view models: wallet and promotion state from WalletViewModel, and
 * credit-provider settings from BnplSettingsViewModel. Until wallet data arrives, only a shimmer
 * is shown.
 */
@Composable
fun WalletScreen(navController: NavController, onBackClick: () -> Unit) {
    // Throws IllegalStateException if no owner is in scope; the view model is held in this owner's
    // store, so recompositions get the same instance back.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    // The null arguments leave the key, qualifier and parameters unset, so Koin finds the instance
    // by class within the store.
    val walletViewModel: WalletViewModel = resolveViewModel(
        WalletViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        null
    )
    val walletState = walletViewModel.state()
    // This reads the same composition local again, so both view models live in one store and share
    // its lifetime.
    val bnplViewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val bnplExtras = defaultExtras(bnplViewModelStoreOwner)
    val bnplKoinScope = currentKoinScope()
    val bnplSettingsViewModel: BnplSettingsViewModel = resolveViewModel(
        BnplSettingsViewModel::class,
        bnplViewModelStoreOwner.viewModelStore,
        null,
        bnplExtras,
        null,
        bnplKoinScope,
        null
    )
    val bnplSettingsState = bnplSettingsViewModel.state()
    val toastController = LocalToast.current
    val navigator = LocalSollafenNavigator.current

    // collect suspends while its flow stays active, so each stream needs its own block; a second
    // collect in the same block would wait behind the first. The flow is taken from the state
    // value current when the block starts.
    LaunchOnce { 
        getUiState(walletState).navigateToUrl.collect(WebUrlCollector(navigator))
     }

    LaunchOnce {
        getBnplUiState(bnplSettingsState).navigateToUrl.collect(BnplWebUrlCollector(navigator))
    }
    
    LaunchOnce { 
        getUiState(walletState).apiFailure.collect(ApiFailureCollector(toastController))
     }

    LaunchOnce {
        getBnplUiState(bnplSettingsState).apiFailure.collect(BnplApiFailureCollector(toastController))
    }

    LaunchOnce {
        getUiState(walletState).promotionResponse.collect(PromotionResponseCollector(toastController))
    }

    LaunchOnce {
        getBnplUiState(bnplSettingsState).promotionResponse.collect(BnplPromotionResponseCollector(toastController))
    }

    // This value is the effect key: a change to a different value cancels and restarts the effect.
    // A value equal to the previous one does not navigate again until the state has passed through
    // another value, such as null.
    val bnplBottomSheetState = getBnplUiState(bnplSettingsState).bnplBottomSheet

    LaunchedEffect(bnplBottomSheetState) {
        when (getBnplUiState(bnplSettingsState).bnplBottomSheet) {
            is BnplSheetState.MoreActions -> {
                navController.navigate(BnplMoreActionsRoute.navigator())
            }
            is BnplSheetState.Confirm -> {
                navController.navigate(BnplActionBottomSheetRoute.navigator())
            }

            // Null means no sheet is requested, so the effect does nothing.
            null -> Unit
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Null data selects the shimmer branch. Inside it, data is a smart-cast local val, so the
        // lambdas below can use its fields without null checks.
        val data = getUiState(walletState).wallet.data
        if (data != null) {
            val promotionState = getUiState(walletState).promotion
            val bnplSettingsData = getBnplUiState(bnplSettingsState).alvoRa
            val bnplServicesEnabled = getBnplUiState(bnplSettingsState).bnplServicesEnabled
            val pendingBnplProviderId = getBnplUiState(bnplSettingsState).bnplPendingId

            WalletScreenContent(
                state = data,
                paymentPromotion = promotionState,
                onBackClick = { walletViewModel.backClicked(); onBackClick() },
                onTransactionsClick = {
                    walletViewModel.transactionsClicked()
                    navController.navigate(WalletTransactionsRoute().transactionsNavigator())
                },
                onDirectDebitClick = {
                    walletViewModel.directDebitRowClicked()
                    if (data.debitState.directDebitConfig == null) {
                        navController.navigate("Registration")
                    } else {
                        navController.navigate("Contract")
                    }
                },
                onIncreaseBalanceClick = {
                    walletViewModel.increaseBalanceClicked(it)
                    navController.navigate(IncreaseBalanceRoute(data.debitState.balance.coerceAtMost(0)).increaseBalanceNavigator())
                },
                onCreditCardClick = { hasDebt ->
                    walletViewModel.creditClicked(hasDebt)
                    navController.navigate(BnplMainRoute(true).navigator())
                },
                onMoreProvidersClick = {
                    walletViewModel.moreProvidersClicked()
                    navController.navigate(BnplWebRoute.navigator())
                },
                onPromotionClick = { walletViewModel.promotionClicked() },
                alvoRa = bnplSettingsData,
                isCreditCardEnabled = bnplServicesEnabled,
                onBnplServicesRetryClick = { bnplSettingsViewModel.fetchBnplSettings() },
                onProviderClick = { provider -> bnplSettingsViewModel.bnplProviderClicked(provider) },
                bnplTitle = pendingBnplProviderId,
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
            )
        } else {
            // Here back only pops the back stack; it does not call backClicked or the onBackClick
            // callback the way the loaded content does.
            WalletShimmer(
                onBackClick = { navController.popBackStack() },
                onTransactionsClick = {
                    walletViewModel.transactionsClicked()
                    navController.navigate(WalletTransactionsRoute().transactionsNavigator())
                },
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
            )
        }
    }
}
/**
 * Reading state.value during composition subscribes the caller to changes, so calls in the
 * composable body recompose on updates, while calls inside lambdas and effects read the value at
 * that moment.
 */
fun getUiState(state: State<WalletState>): WalletState = state.value
fun getBnplUiState(state: State<BnplSettingsState>): BnplSettingsState = state.value
