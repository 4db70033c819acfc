package payment.ui.graph

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.payment.warning.CashPaymentWarningDialog
import app.payment.warning.RidePaymentScreen
import app.payment4.RidePaymentViewModel
import app.payment4.SwitchToCashWarningViewModel
import app.payment4.SwitchToCashWarningViewModel.State.PaymentMethodType
import app.bnplsettings.ChargeMethodsViewModel
import app.resource.Loading
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.LocalNavigation
import app.wallet.navigation.ExternalWalletGraphWithCallbacks
import app.wallet.navigation.TaraWalletsRoute
import app.wallet.navigation.WalletRoute
import calderex.navigator as navigateTaraWallet
import app.directdebit.MigrateToInRideContractRoute
import app.directdebit.routes.navigator as navigateMigrate
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.LaunchOnce
import compose.extension.fullWidthDialog
import compose.extension.state
import core.ui.extension.composeResultListener
import org.koin.androidx.compose.koinViewModel
import payment.ui.components.PaymentSettingsScreenShimmer
import app.navigation.ride.RidePaymentNavigator
import ride.payment.nav.navigatePopUpToMain
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import ui.snackbar.localToast as LocalToast

class RidePaymentGraphBuilderImp(
    private val externalWalletNavGraph: ExternalWalletGraphWithCallbacks
) : RidePaymentNavigator {
    /**
     * Each add function registers one destination. navigate calls in this file rely on the exact
     * route strings used there.
     */
    override fun NavGraphBuilder.ridePaymentGraph(navController: NavController) {
        addRidePaymentScreen(navController)
        addChargeMethodsSheet(navController)
        addExternalWalletGraph(navController)
        addPaymentDetailsSheet(navController)
        addCashWarningDialog(navController)
    }

    fun NavGraphBuilder.addRidePaymentScreen(navController: NavController) {
        composable("ride/payment/") {
            val navigator = LocalSollafenNavigator.current
            val rideViewModel = koinViewModel<RidePaymentViewModel>()
            // The charge view model is tied explicitly to this back stack entry, so it is dropped
            // when the entry is popped.
            val chargeViewModel = koinViewModel<ChargeMethodsViewModel>(viewModelStoreOwner = it)
            val state by rideViewModel.state()
            val chargeState by chargeViewModel.state()
            val data = state.payment.data
            val directDebitError = state.directDebitError
            val bnplError = state.bnplError
            ObserveNavigators(
                rideViewModel = rideViewModel,
                chargeViewModel = chargeViewModel,
                chargeState = chargeState,
                navController = navController
            )

            // Registered whether or not data has loaded, so system back on the shimmer still
            // reports backClicked before popping.
            BackHandler {
                rideViewModel.backClicked()
                navController.popBackStack()
            }
            // Receives the card choice that the cash-warning dismiss handler writes back. Any
            // value other than "Credit" or "Debit" is ignored.
            it.composeResultListener { handler ->
                handler.handleComposeResult(key = "DismissCashPaymentKey") { result ->
                    val paymentMethodKey = result.getString("DismissCashPaymentModeKey")
                    when (paymentMethodKey) {
                        "Credit" -> rideViewModel.creditCardClicked()
                        "Debit" -> rideViewModel.debitCardClicked()
                    }
                }
            }
            if (data != null) {
                val onCreditCardClick = rideViewModel::creditCardClicked
                val onCashClick = rideViewModel::cashClicked
                val onDebitCardClick = rideViewModel::debitCardClicked
                val onPaymentButtonClick = rideViewModel::paymentButtonClicked
                val onPChipClick = rideViewModel::promotionClicked
                val onCardSelected = rideViewModel::cardDetailsOpened
                RidePaymentScreen(
                    state = data,
                    paymentPromotion = state.promotion,
                    onCreditClick = onCreditCardClick,
                    onTopUpClick = rideViewModel::topUpClicked,
                    onDebitClick = onDebitCardClick,
                    onCashClicked = onCashClick,
                    onInfoClick = {
                        rideViewModel.infoClicked()
                        navController.navigate("ride/payment/details")
                    },
                    onPaymentButtonClick = onPaymentButtonClick,
                    onPaymentPromotionClick = onPChipClick,
                    onBackPress = {
                        rideViewModel.backClicked()
                        navController.popBackStack()
                    },
                    onDirectDebitClicked = {
                        rideViewModel.directDebitClicked()
                        if (rideViewModel.needsDirectDebitUpdate()) {
                            // The migration route goes through navController, while the hub goes
                            // through the app navigator.
                            navController.navigate(
                                MigrateToInRideContractRoute.navigateMigrate()
                            )
                        } else {
                            navigator.navigateToScreen(
                                SollafenScreen.Finance.DirectDebitHub(
                                    filterMode = DirectDebitFilterMode.Both,
                                    registered = rideViewModel.directDebitEnabled
                                )
                            )
                        }
                    },
                    onCreditServicesClick = { isDirectDebit ->
                        rideViewModel.bnplServiceClicked()
                        if (isDirectDebit) {
                            navigator.navigateToScreen(
                                SollafenScreen.Menu.DirectDebitRegistration(
                                    DirectDebitRegistrationScreenState.SollafenWallet
                                )
                            )
                        } else {
                            navigator.navigateToScreen(SollafenScreen.Menu.BNPLHome(false))
                        }
                    },
                    buttonEnabled = !(data.buttonState is Loading || chargeState.ctaLoading),
                    modifier = Modifier,
                    onCheckedChange = onCardSelected,
                )
            } else {
                // The shimmer's own back button only pops. It does not call backClicked the way
                // system back does.
                PaymentSettingsScreenShimmer(
                    onBackPress = navController::popBackStack
                )
            }
        }
    }

    @Composable
    fun ObserveNavigators(
        rideViewModel: RidePaymentViewModel,
        chargeViewModel: ChargeMethodsViewModel,
        chargeState: ChargeMethodsViewModel.State,
        navController: NavController
    ) {
        ObserveChargeEvents(
            rideViewModel, chargeViewModel, chargeState, navController
        )

        val context = LocalContext.current
        val localToast = LocalToast.current
        val navigation = LocalNavigation.current
        // Each observer runs in its own LaunchOnce coroutine, so a collector that suspends
        // indefinitely does not block the others.
        LaunchOnce {
            navigatorUrlCoroutine(rideViewModel, context)
        }
        LaunchOnce {
            cashWarningCoroutine(rideViewModel, navigation)
        }
        LaunchOnce {
            ApiFailureMessageObserver(rideViewModel, localToast)()
        }
        LaunchOnce {
            BnplResponseObserver(rideViewModel, localToast)()
        }
        LaunchOnce {
            ExternalWalletsNavigator(rideViewModel, navigation)()
        }
        LaunchOnce {
            NationalCodeNavigator(rideViewModel, navigation)()
        }
    }

    @Composable
    fun ObserveChargeEvents(
        rideViewModel: RidePaymentViewModel,
        chargeMethodsViewModel: ChargeMethodsViewModel,
        state: ChargeMethodsViewModel.State,
        navController: NavController
    ) {
        val context = LocalContext.current
        val localToast = LocalToast.current
        // Like the observers above, each charge observer gets its own coroutine. The arguments are
        // the values captured on the first composition.
        LaunchOnce {
            startChargeCoroutine(
                viewModel = rideViewModel,
                ralvaLor = chargeMethodsViewModel
            )
        }
        LaunchOnce {
            openSheetCoroutine(
                state = state,
                navController = navController
            )
        }
        LaunchOnce {
            navigateUrlCoroutine(
                state = state,
                navController = navController,
                context = context
            )
        }
        LaunchOnce {
            chargeToastCoroutine(
                state = state,
                navController = navController,
                context = context,
                toast = localToast
            )
        }
        LaunchOnce {
            apiFailureCoroutine(
                state = state,
                toast = localToast,
                context = context
            )
        }
        LaunchOnce {
            amountValidationCoroutine(
                state = state,
                toast = localToast,
                context = context
            )
        }

    }


    fun NavGraphBuilder.addChargeMethodsSheet(navController: NavController) {
        bottomSheet(
            route = "ride-payment/charge-methods"
        ) {
            ChargeMethodsSheet(controller = navController)
        }
    }

    fun NavGraphBuilder.addExternalWalletGraph(navController: NavController) {
        externalWalletNavGraph.externalWalletGraph(
            this,
            navController,
            { navController.popBackStack() },
            { amount, token ->
                if (isTaraWalletBottomSheetEnabled()) {
                    // The current destination is popped first, then navigation pops up to main and
                    // opens the wallet sheet with both amount and token.
                    navController.popBackStack()
                    navController.navigatePopUpToMain(TaraWalletsRoute(amount, token).navigateTaraWallet())
                } else {
                    // The route fallback receives only the amount. The token is not passed on this
                    // path.
                    val destination = WalletRoute.TaraWalletRoute.getDestination(
                        amount = amount
                    )
                    navController.navigatePopUpToMain(destination)
                }
            }
        )
    }

    fun NavGraphBuilder.addPaymentDetailsSheet(navController: NavController) {
        bottomSheet(
            route = "ride/payment/details"
        ) {
            PaymentDetailsSheetContent(navController)
        }
    }

    fun NavGraphBuilder.addCashWarningDialog(navController: NavController) {
        fullWidthDialog(
            route = "ride/payment/switch-to-cash/warning"
        ) {
            val switchToCashWarningViewModel = koinViewModel<SwitchToCashWarningViewModel>()
            val state by switchToCashWarningViewModel.state()
            val dismissHandler = switchToCashWarningViewModel.getDismissHandler(navController)

            val localToast = LocalToast.current
            val updateState = state.updateState
            // Keyed on updateState, so the collector restarts each time the update state changes.
            LaunchedEffect(key1 = updateState) {
                if (state.updateState.data != null) navController.popBackStack()
            }
            BackHandler {
                // Back is swallowed while the update request is loading, matching the guards in
                // close and dismiss.
                if (switchToCashWarningViewModel.currentState.updateState is Loading) return@BackHandler
                switchToCashWarningViewModel.dismissClicked()
                navController.popBackStack()
            }
            LaunchOnce {
                switchToCashWarningViewModel.apiFailure.collect { localToast.value.error(it) }
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter
            ) {
                CashPaymentWarningDialog(
                    state = state,
                    onChangeToCashClick = switchToCashWarningViewModel::changeToCashButtonClicked,
                    onDismissClick = dismissHandler,
                    onDimClick = close@{
                        // Close follows the same loading guard as back, but unlike the dismiss
                        // button it hands no card choice back to the payment screen.
                        if (switchToCashWarningViewModel.currentState.updateState is Loading) return@close
                        switchToCashWarningViewModel.dismissClicked()
                        navController.popBackStack()
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    // Hands the previously selected card method back to the previous screen before closing the dialog.
    @Composable
    internal fun SwitchToCashWarningViewModel.getDismissHandler(navController: NavController): () -> Unit =
        remember<() -> Unit> {
            // Ignored while the switch-to-cash update is loading, so the dialog cannot close
            // mid-request. currentState is read when the lambda runs, so the remember without keys
            // still sees fresh state.
            dismiss@{
                if (currentState.updateState is Loading) return@dismiss
                // The result goes to the entry under this dialog, the payment screen. Its
                // composeResultListener reads "DismissCashPaymentKey" and
                // "DismissCashPaymentModeKey", so these keys and the "Credit"/"Debit" values must
                // stay identical on both sides.
                val previousBackStackEntry = navController.previousBackStackEntry
                previousBackStackEntry
                    ?.savedStateHandle
                    ?.apply {
                        // Only Credit and Debit write a result. For any other method nothing is
                        // written, so the payment screen keeps its current selection.
                        when (currentState.method) {
                            PaymentMethodType.Credit -> {
                                set(
                                    key = "DismissCashPaymentKey",
                                    value = bundleOf("DismissCashPaymentModeKey" to "Credit")
                                )
                            }

                            PaymentMethodType.Debit -> {
                                set(
                                    key = "DismissCashPaymentKey",
                                    value = bundleOf("DismissCashPaymentModeKey" to "Debit")
                                )
                            }

                            else -> Unit
                        }
                    }
                // The result is written before popping, so it is already in the payment screen's
                // saved state when that screen resumes.
                dismissClicked()
                navController.popBackStack()
            }
        }


}
