/*
 * Builds the wallet screen from two view models: WalletViewModel supplies wallet data and
 * promotions and logs clicks, and WalletHomeViewModel supplies BNPL settings, providers, pending
 * registration and bottom-sheet state. One-shot streams from both states become web navigation or
 * toasts. A lifecycle observer reports every resume, and a change of the BNPL bottom sheet
 * navigates to the contract or registration flow. A shimmer stands in until wallet data arrives.
 * After that the full content is shown, and its callbacks usually report the click to the view
 * model before navigating.
 */
package app.wallet.increasebalance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import bnpl.BnplContract
import bnpl.CreditRegistrationRequest
import bnpl.MoreProviders
import bnpl.WebViewModel
import bnplnavigation.navigator
import compose.extension.LaunchOnce
import compose.extension.state
import components.WalletScreenContent
import components.WalletShimmer
import loadable.Destination
import loadable.LoadedState
import models.BnplBottomSheet
import models.CreditState
import models.DirectDebitData
import app.ride.navigation.LocalSollafenNavigator
import org.koin.androidx.compose.koinViewModel
import registration.RegistrationResponse
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.theme2.GalrotixTheme as AppTheme
import toast.LocalToast
import topup.IncreaseBalanceDestination
import topupnavigation.navigator
import transactions.TransactionsDestination
import transactionsnavigation.navigator

@Composable
internal fun WalletScreen(navController: NavController, onBackClick: () -> Unit) {
    val viewModel: WalletViewModel = koinViewModel()
    val state by viewModel.state()
    val payViewModel: WalletHomeViewModel = koinViewModel()
    val payState by payViewModel.state()
    val toast by LocalToast.current
    val sollafenNavigator = LocalSollafenNavigator.current

    val lifecycleOwner = LocalLifecycleOwner.current
    // Notifies the view model every time the screen is resumed
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME is forwarded, so returning from a web page or another destination lets
        // the view model react. All other lifecycle events are ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.onResume()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, and whenever lifecycleOwner changes, keeps a detached
        // observer from calling onResume after the screen has left composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Each view model exposes its own navigateToUrl, so both are collected. A URL from either one
    // opens the same general WebUrl screen.
    LaunchOnce {
        state.navigateToUrl.collect { url ->
            sollafenNavigator.navigateToScreen(SollafenScreen.General.WebUrl(url, false))
        }
    }

    LaunchOnce {
        payState.navigateToUrl.collect { url ->
            sollafenNavigator.navigateToScreen(SollafenScreen.General.WebUrl(url, false))
        }
    }

    // API failures from either state are shown only as error toasts. Nothing else on screen
    // changes.
    LaunchOnce {
        state.apiFailure.collect { failure ->
            toast.error(failure)
        }
    }
    LaunchOnce {
        payState.apiFailure.collect { failure ->
            toast.error(failure)
        }
    }

    // Every MessageType maps to a toast. Warning has no toast of its own here and is shown with
    // the error style.
    LaunchOnce {
        state.promotionResponse.collect { (text, messageType) ->
            when (messageType) {
                RegistrationResponse.MessageType.Success -> toast.success(message = text)
                RegistrationResponse.MessageType.Error -> toast.error(message = text)
                RegistrationResponse.MessageType.Info -> toast.info(message = text)
                RegistrationResponse.MessageType.Warning -> toast.error(message = text)
            }
        }
    }

    // Same mapping as for WalletViewModel, applied to promotion responses that come from the
    // BNPL side.
    LaunchOnce {
        payState.promotionResponse.collect { (text, messageType) ->
            when (messageType) {
                RegistrationResponse.MessageType.Success -> toast.success(message = text)
                RegistrationResponse.MessageType.Error -> toast.error(message = text)
                RegistrationResponse.MessageType.Info -> toast.info(message = text)
                RegistrationResponse.MessageType.Warning -> toast.error(message = text)
            }
        }
    }
    val bnplBottomSheetState = payState.bnplBottomSheet
    // Keying on the bottom-sheet value reruns the effect only when that value changes. A null
    // value navigates nowhere, Contract opens BnplContract, and Registration opens the
    // WebViewModel destination.
    LaunchedEffect(bnplBottomSheetState) {
        payState.bnplBottomSheet?.let {
            when (it) {
                is BnplBottomSheet.Contract -> {
                    navController.navigate(navigator(BnplContract))
                }
                is BnplBottomSheet.Registration -> {
                    navController.navigate(navigator(WebViewModel))
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface.primary),
        contentAlignment = Alignment.TopStart
    ) {
        // A null wallet means the data has not loaded yet, and the shimmer is shown in its place.
        val wallet = state.wallet.data
        if (wallet != null) {
            // The increase-balance destination gets the balance clamped with coerceAtMost(0). For
            // example, 5000 becomes 0 and -3000 stays -3000, so only a debt or zero is passed on.
            // For a loan, a Registration credit state hands its redirect link to the view model.
            // Any other credit state opens the credit registration request screen.
            WalletScreenContent(
                wallet = wallet,
                promotion = state.promotion,
                onBackClick = {
                    viewModel.backClicked()
                    onBackClick()
                },
                onTransactionsClick = {
                    viewModel.transactionsClicked()
                    navController.navigate(navigator(TransactionsDestination()))
                },
                onContractClicked = {
                    viewModel.directDebitRowClicked()
                    navController.navigateToBnplContract(wallet.debitState.directDebitConfig)
                },
                onIncreaseBalanceClicked = { isCreditRegistered ->
                    viewModel.increaseBalanceClicked(isCreditRegistered)
                    navController.navigate(
                        navigator(
                            destination = IncreaseBalanceDestination(
                                balance = wallet.debitState.balance.coerceAtMost(0)
                            )
                        )
                    )
                },
                onLoanClicked = { isCreditRegistered ->

                    viewModel.creditClicked(isCreditRegistered)
                    when (val creditState = wallet.creditState) {
                        is CreditState.Registration -> {
                            // The view model receives the link instead of the screen navigating
                            // here. Any web navigation that follows would come back through
                            // state.navigateToUrl.
                            viewModel.registrationPromotionClicked(creditState.redirectLink)
                        }

                        else -> {
                            navController.navigate(navigator(CreditRegistrationRequest(true)))
                        }
                    }
                },
                onMoreProvidersClick = {
                    viewModel.moreProvidersClicked()
                    navController.navigate(navigator(MoreProviders))
                },
                promotionClicked = viewModel::promotionClicked,
                alvoRa = payState.alvoRa,
                bnplServicesEnabled = payState.bnplServicesEnabled,
                onBnplSettingsClick = payViewModel::fetchBnplSettings,
                onBnplItemClicked = payViewModel::bnplProviderClicked,
                pendingCreditRegisterId = payState.bnplPendingId,
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
            )
        } else {
            // The shimmer's back action only pops the back stack. It skips viewModel.backClicked
            // and the onBackClick passed in, while transaction history still works before the
            // wallet loads.
            WalletShimmer(
                onBackPressed = { navController.popBackStack() },
                onTransactionHistoryClick = {
                    viewModel.transactionsClicked()
                    navController.navigate(navigator(TransactionsDestination()))
                },
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
            )
        }
    }
}

// Opens registration while no direct-debit contract exists, otherwise the contract screen
fun NavController.navigateToBnplContract(data: Destination<DirectDebitData?>?) {
    // Only LoadedState acts. While the contract data is loading or has failed, or when it is null,
    // the tap does nothing.
    when (data) {
        is LoadedState -> {
            if (data.data == null) {
                // Routes are plain strings, so they must match destination names registered in the
                // NavController's graph, or navigate will fail at runtime.
                this.navigate("Registration")
            } else {
                this.navigate("Contract")
            }
        }

        else -> Unit
    }
}
