/*
 * Runs a wallet top-up screen. It resolves an IncreaseBalanceViewModel from the ambient
 * ViewModelStoreOwner and a ChargeMethodsViewModel from the route's back stack entry, then renders
 * IncreaseBalanceContent from both states. ObserveEvents and ObserveChargeEvents collect the
 * models' event flows and turn them into navigation, URL opening, keyboard hiding and toasts. The
 * increase-balance model hands charge arguments to the charge model through
 * startChargeMethodsFlow, so the charge sheet, redirect and toast events follow from actions on
 * the main screen.
 */
package app.bnplsettings

import org.koin.compose.currentKoinScope
import android.content.Context
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import app.compose.pair.RouteStack
import app.navigation16.NavigationResultHandler
import routes2.navigator
import compose.extension.LaunchOnce
import compose.extension.state
import calderex.navigator
import app.wallet.navigation.ExternalWalletRoute
import org.koin.core.parameter.parametersOf
import wallet.graph.ChargeMethodsRoute
import wallet.graph.IncreaseBalanceRoute
import payment2.MessageSeverity
import app.resource.Loading
import taxi.tap30.wallet.R
import ui.snackbar.localToast as LocalToast
import ui.snackbar.ToastController
import app.view.util.openUrl
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import wallet.ui.content.IncreaseBalanceContent

@Composable
fun IncreaseBalanceScreen(
    stack: RouteStack<IncreaseBalanceRoute>,
    navController: NavController,
    walletRoute: String
) {
    // The lambda is rebuilt only when the stack changes, and it negates the route amount: a route
    // amount of -5000 reaches the view model as 5000.
    val parameters = remember(stack) {
        { parametersOf(stack.argument.amount * -1) }
    }
    // Koin resolution against the current ViewModelStoreOwner
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Keyed to the owner's viewModelStore, so the same instance is returned across recompositions
    // while that owner lives, and it receives the negated amount through parameters.
    val vm: IncreaseBalanceViewModel = resolveViewModel(
        IncreaseBalanceViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        parameters
    )
    val uiState by vm.state()
    
    /* handle charge bottonsheet */
    val navBackStackEntry = stack.navBackStackEntry
    // Stored on the route's own back stack entry with no parameters, so this charge model lives
    // exactly as long as that entry does.
    val chargeVm: ChargeMethodsViewModel = resolveViewModel(
        ChargeMethodsViewModel::class,
        navBackStackEntry.viewModelStore,
        null,
        defaultExtras(navBackStackEntry),
        null,
        currentKoinScope(),
        null
    )
    val chargeState by chargeVm.state()
    
    val ctx = LocalContext.current
    val toast = LocalToast.current
    val keyboardController = LocalSoftwareKeyboardController.current
    ObserveEvents(vm, ctx, stack, navController, keyboardController, toast)
    ObserveChargeEvents(vm, chargeVm, navController, walletRoute)
    
    // The shared progress indicator shows when either the payment state is Loading or the charge
    // model reports its CTA as loading.
    IncreaseBalanceContent(
        amount = uiState.amount,
        topUps = uiState.topUps,
        isLoading = uiState.paymentState is Loading || chargeState.ctaLoading,
        onAmountChange = vm::amountInputChanged,
        onPaymentClick = vm::paymentButtonClicked,
        onTopUpClick = vm::topUpClicked,
        onBackClick = {
            vm.backClicked()
            navController.popBackStack()
        },
        modifier = Modifier
            .statusBarsPadding()
    )
}

@Composable
fun ObserveChargeEvents(
    vm: IncreaseBalanceViewModel,
    chargeVm: ChargeMethodsViewModel,
    walletNavigator: NavController,
    startRoute: String
) {
    val ctx = LocalContext.current
    val toast = LocalToast.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val chargeState by chargeVm.state()
    
    // Each charge request first hides the keyboard, then passes the same arguments to the charge
    // model.
    LaunchOnce {
        vm.startChargeMethodsFlow.collect { args ->
            keyboardController?.hide()
            chargeVm.startChargeFlow(args)
        }
    }
    LaunchOnce {
        // The flow object is read from chargeState when this block starts; every emission pushes
        // the charge methods destination.
        chargeState.openMethodsSheet.collect {
            walletNavigator.navigate((ChargeMethodsRoute.navigator()))
        }
    }
    LaunchOnce {
        chargeState.navigateToUrl.collect { redirectUrl ->
            if (walletNavigator.currentDestination?.route == (ChargeMethodsRoute.navigator()))
                walletNavigator.popBackStack()
            openUrl(ctx, redirectUrl)
        }
    }
    
    LaunchOnce {
        chargeState.chargeToast.collect { (message, severity) ->
            val msg = message.getString(ctx)
            // Success and Info pop back to startRoute, keeping it, from the toast's callback;
            // Error and Warning pop one entry at once and then show the toast, with Warning shown
            // in info style.
            when (severity) {
                MessageSeverity.Success -> {
                    toast.value.success(msg) {
                        walletNavigator.popBackStack(startRoute, false)
                    }
                }
                MessageSeverity.Info -> {
                    toast.value.info(msg) {
                        walletNavigator.popBackStack(startRoute, false)
                    }
                }
                MessageSeverity.Error -> {
                    walletNavigator.popBackStack()
                    toast.value.error(msg)
                }
                MessageSeverity.Warning -> {
                    walletNavigator.popBackStack()
                    toast.value.info(msg)
                }
            }
        }
    }
    
    
    LaunchOnce {
        chargeState.apiFailure.collect {
            toast.value.error(it.getString(ctx))
        }
    }
    LaunchOnce {
        chargeState.amountValidationFailure.collect {
            // Shows the same text as enterAmountWarningFlow, but as an error toast instead of
            // info.
            toast.value.error(ctx.getString(R.string.enter_wallet_amount_warning_message))
        }
    }
}

@Composable
fun ObserveEvents(
    vm: IncreaseBalanceViewModel,
    ctx: Context,
    routeStack: RouteStack<IncreaseBalanceRoute>,
    walletNavigator: NavController,
    keyboardController: SoftwareKeyboardController?,
    toast: Lazy<ToastController>
) {
    LaunchOnce {
        vm.redirectUrlFlow.collect {
            openUrl(ctx, it)
        }
    }
    LaunchOnce {
        // The success toast is shown before one entry is popped, so it is raised while this screen
        // is still current.
        vm.paymentCompleteFlow.collect {
            toast.value.success(ctx.getString(R.string.wallet_charged_success_message))
            walletNavigator.popBackStack()
        }
    }
    // A result under "NordeLorSuccessResultKey" delivered to this screen's back stack entry pops
    // one entry, leaving the screen.
    NavigationResultHandler(routeStack.navBackStackEntry) {
        handleNavigationResult("NordeLorSuccessResultKey") {
            walletNavigator.popBackStack()
        }
    }
    LaunchOnce {
        vm.navigateToExternalWalletFlow.collect {
            keyboardController?.hide()
            // The emitted value becomes the amount of the ExternalWalletRoute, after the keyboard
            // is hidden.
            walletNavigator.navigate(ExternalWalletRoute(amount = it).navigator())
        }
    }
    LaunchOnce {
        vm.enterAmountWarningFlow.collect {
            toast.value.info(ctx.getString(R.string.enter_wallet_amount_warning_message))
        }
    }
    LaunchOnce {
        vm.apiErrorMessageFlow.collect {
            // Messages from apiErrorMessageFlow go to the error toast as they are, unlike the
            // charge model's failures, which are resolved through the context.
            toast.value.error(it)
        }
    }
}
