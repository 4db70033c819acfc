/*
 * Builds the wallet top-up screen from two view models. The first holds the entered amount and the
 * suggested top-ups, and it receives the user's input, top-up and payment clicks. The second runs
 * the charge flow and is scoped to the back-stack entry. When the first view model emits a start
 * event with an amount, that amount goes to the second. The second's one-shot flows then open the
 * methods sheet, open a payment URL, return to walletRoute or show toasts.
 */
package app.wallet.increasebalance

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavController
import browser.openUrl
import compose.extension.LaunchOnce
import compose.extension.state
import navigation.ArgumentHolder
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import payment.PackageType
import payment.VpnWarningNoticeSingletons
import routes.navigator
import taxi.tap30.wallet.R
import toast.LocalToast
import wallet.ui.content.IncreaseBalanceContent
import wallet.ui.graph.DeliveryPackageDetailOptions
import wallet.ui.graph.Location2

@Composable
fun IncreaseBalanceScreen(stack: ArgumentHolder<DeliveryPackageDetailOptions>, navController: NavController, walletRoute: String) {
    // The Koin parameter is the negated argument amount from createAmountParams.
    val viewModel = koinViewModel<IncreaseBalanceViewModel> { createAmountParams(stack) }
    val state by viewModel.state()

    // The view model is tied to stack.navBackStackEntry, so it lives as long as that entry rather
    // than this composition.
    val chargeViewModel = koinViewModel<ChargeMethodsViewModel>(viewModelStoreOwner = stack.navBackStackEntry)
    val chargeState by chargeViewModel.state()

    ObserveChargeEvents(viewModel = viewModel, chargeViewModel = chargeViewModel, controller = navController, walletRoute = walletRoute)

    IncreaseBalanceContent(
        state.amount,
        state.topUps,
        chargeState.ctaLoading,
        viewModel::amountInputChanged,
        viewModel::paymentButtonClicked,
        viewModel::topUpClicked,
        { onBackClicked(viewModel, navController) },
        modifier = Modifier.statusBarsPadding()
    )
}

/**
 * For example, an argument amount of -5000 reaches the view model as 5000.
 */
fun createAmountParams(stack: ArgumentHolder<DeliveryPackageDetailOptions>) =
    parametersOf(stack.argument.amount * -1)

/**
 * The view model is told about the back press before the screen is popped.
 */
fun onBackClicked(viewModel: IncreaseBalanceViewModel, controller: NavController) {
    viewModel.backClicked()
    controller.popBackStack()
}

@Composable
fun ObserveChargeEvents(
    viewModel: IncreaseBalanceViewModel,
    chargeViewModel: ChargeMethodsViewModel,
    controller: NavController,
    walletRoute: String
) {
    val context = LocalContext.current
    val localToast = LocalToast.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val chargeState by chargeViewModel.state()

    // Each LaunchOnce block starts its collector once. The keyboard is hidden before the charge
    // flow starts, so it does not cover what the flow shows.
    LaunchOnce {
        viewModel.startChargeMethodsFlow.collect { amount ->
            softwareKeyboardController?.hide()
            chargeViewModel.startChargeFlow(amount, VpnWarningNoticeSingletons.IncreaseBalance)
        }
    }

    LaunchOnce {
        chargeState.openMethodsSheet.collect {
            controller.navigate(navigator(Location2))
        }
    }

    LaunchOnce {
        chargeState.navigateToUrl.collect { url ->
            controller.run {
                // If the methods sheet at Location2 is on top, it is popped first so it is not
                // left open behind the browser.
                if (this.currentDestination?.route == navigator(Location2)) {
                    popBackStack()
                }
            }

            openUrl(context, url)
        }
    }

    LaunchOnce {
        chargeState.returnedFromPaymentRedirect.collect {
            // Setting inclusive to false pops back to walletRoute and keeps that route on the
            // stack.
            controller.popBackStack(walletRoute, false)
        }
    }

    LaunchOnce {
        chargeState.chargeToast.collect {
            controller.run {
                if (this.currentDestination?.route == navigator(Location2)) {
                    popBackStack()
                }
            }

            val message = it.message.getString(context)
            // Success and Info toasts pop back to walletRoute through their callbacks. Error and
            // Warning toasts only show the message, and Warning uses the info style.
            when (it.variant) {
                PackageType.Success -> localToast.value.success(message) {
                    controller.popBackStack(walletRoute, false)
                }
                PackageType.Error -> localToast.value.error(message)
                PackageType.Warning -> localToast.value.info(message)
                PackageType.Info -> localToast.value.info(message) {
                    controller.popBackStack(walletRoute, false)
                }
            }
        }
    }

    LaunchOnce {
        chargeState.apiFailure.collect {
            localToast.value.error(it.getString(context))
        }
    }

    LaunchOnce {
        // This uses the same string as enterAmountWarningFlow below, but shows it as an error
        // instead of info.
        chargeState.amountValidationFailure.collect {
            localToast.value.error(context.getString(R.string.enter_wallet_amount_warning_message))
        }
    }

    LaunchOnce {
        viewModel.enterAmountWarningFlow.collect {
            localToast.value.info(context.getString(R.string.enter_wallet_amount_warning_message))
        }
    }
}
