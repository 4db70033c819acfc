/*
 * Registers the ride payment flow in a navigation graph: a full payment screen, two bottom sheets
 * and a full-width cash warning dialog, each under a string route. The payment screen gets a
 * RidePaymentViewModel and a ChargeViewModel tied to its back stack entry. It forwards resume and
 * pause to the payment view model and collects one-shot event flows from both view models to
 * navigate, open URLs or show toasts. The warning dialog hands a card choice back by writing a
 * bundle into the previous entry's saved state handle, which the payment screen's result listener
 * reads after the dialog pops.
 */
package ride.payment.graph

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.theme2.LocalNavigation
import charge.ChargeViewModel
import com.google.accompanist.navigation.material.bottomSheet
import core.ui.extension.composeResultListener
import compose.extension.LaunchOnce
import compose.extension.fullWidthDialog
import compose.extension.state
import directdebit.DirectDebitUpdateScreen
import directdebitnav.navigator
import app.resource.Loading
import org.koin.androidx.compose.koinViewModel
import payment.ui.components.PaymentSettingsScreenShimmer
import paymentviewmodel.CashWarningViewModel
import ride.payment.switchtocash.RidePaymentViewModel
import ridepaymentnav.RidePaymentGraphBuilder
import app.payment.warning.CashPaymentWarningDialog
import ridepaymentui.RidePaymentScreen
import screennavigation.LocalTapsiNavigator
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import app.ui.toast.LocalToast

internal class RidePaymentGraphBuilderImpl : RidePaymentGraphBuilder {
    /**
     * The route strings registered here are the same literals used by the navigate calls further
     * down, so renaming a route means changing both places.
     */
    override fun NavGraphBuilder.ridePaymentGraph(navController: NavController) {
        addRidePaymentScreen(navController = navController)
        addChargeMethodsSheet(navController = navController)
        addPaymentDetailsSheet(navController = navController)
        addCashWarningDialog(navController = navController)
    }

    fun NavGraphBuilder.addCashWarningDialog(navController: NavController) {
        fullWidthDialog("ride/payment/switch-to-cash/warning") {
            val viewModel: CashWarningViewModel = koinViewModel()
            val state by viewModel.state()
            val dismissHandler = getDismissHandler(viewModel, navController)
            val toast = LocalToast.current
            // Keyed on updateState, so it re-runs whenever the update changes; as soon as the
            // update carries data the dialog pops itself, while a Loading or empty state keeps it
            // open.
            LaunchedEffect(state.updateState) {
                if (state.updateState.data != null) {
                    navController.popBackStack()
                }
            }
            // Back is ignored while the update is Loading so the dialog cannot close mid-request;
            // unlike dismissHandler, this path writes no result, so the payment screen receives no
            // card choice.
            BackHandler {
                if (viewModel.currentState.updateState !is Loading) {
                    viewModel.dismissClicked()
                    navController.popBackStack()
                }
            }
            // Shows each error message from the dialog's view model as a toast for as long as the
            // dialog is in composition.
            LaunchOnce {
                viewModel.errorMessages.collect { message -> toast.show(message) }
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The first lambda closes without reporting a method, dismissHandler also reports
                // the selected card method to the payment screen, and switchToCashClicked starts
                // the update watched by the LaunchedEffect above.
                CashPaymentWarningDialog(
                    state,
                    {
                        if (viewModel.currentState.updateState !is Loading) {
                            viewModel.dismissClicked()
                            navController.popBackStack()
                        }
                    },
                    dismissHandler,
                    viewModel::switchToCashClicked,
                    Modifier.fillMaxWidth(),
                )
            }
        }
    }

    fun NavGraphBuilder.addChargeMethodsSheet(navController: NavController) {
        bottomSheet(route = "ride-payment/charge-methods") {
            ChargeMethodsSheet(navController)
        }
    }

    fun NavGraphBuilder.addPaymentDetailsSheet(navController: NavController) {
        bottomSheet(route = "ride/payment/details") {
            PaymentDetailsSheet(controller = navController)
        }
    }

    fun NavGraphBuilder.addRidePaymentScreen(navController: NavController) {
        composable(route = "ride/payment/") { backStackEntry ->
            val screenNavigator = LocalTapsiNavigator.current

            val viewModel: RidePaymentViewModel = koinViewModel()
            // Scoped explicitly to this route's back stack entry, so the charge view model lives
            // and is cleared together with the payment screen entry.
            val chargeViewModel: ChargeViewModel =
                koinViewModel(viewModelStoreOwner = backStackEntry)
            val state by viewModel.state()
            val chargeState by chargeViewModel.state()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the lifecycle owner so the observer is registered again if the owner
            // changes; onDispose removes it, otherwise old observers would keep calling onResume
            // and onPause. All other lifecycle events are ignored.
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> viewModel.onResume()
                        Lifecycle.Event.ON_PAUSE -> viewModel.onPause()
                        else -> {}
                    }
                }

                lifecycleOwner.lifecycle.addObserver(observer)

                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            // payment.data stays null until the payment data loads, and in that case the shimmer
            // with its own back action is shown in place of the screen.
            val paymentState = state.payment.data
            val directDebitError = state.directDebitError
            val bnplServiceError = state.bnplError
            ObserveNavigators(
                viewModel = viewModel,
                chargeViewModel = chargeViewModel,
                chargeState = chargeState,
                navController = navController,
            )
            BackHandler {
                viewModel.backClicked()
                navController.popBackStack()
            }
            // Result sent back by the cash warning dialog when it is dismissed
            backStackEntry.composeResultListener {
                // Reads the bundle written by getDismissHandler: for example, "Credit" calls
                // creditCardClicked. Any other value, or no string at all, does nothing.
                handleComposeResult("DismissCashPaymentKey") {
                    when (getString("DismissCashPaymentModeKey")) {
                        "Debit" -> viewModel.debitCardClicked()
                        "Credit" -> viewModel.creditCardClicked()
                    }
                }
            }
            // Arguments are positional, so their order must match RidePaymentScreen's parameters;
            // the loading flag is true while either the payment button state is Loading or a
            // charge CTA is loading.
            paymentState?.let { data ->
                RidePaymentScreen(
                    data,
                    state.promotion,
                    viewModel::cashClicked,
                    viewModel::paymentMethodSelected,
                    viewModel::creditCardClicked,
                    viewModel::debitCardClicked,
                    {
                        viewModel.infoClicked()
                        // Opens the details bottom sheet registered in this graph after the view
                        // model records the click.
                        navController.navigate("ride/payment/details")
                    },
                    viewModel::chargeClicked,
                    viewModel::submitClicked,
                    {
                        viewModel.backClicked()
                        navController.popBackStack()
                    },
                    {
                        viewModel.directDebitClicked()
                        // The check decides the target: the update screen inside this
                        // NavController when an update is needed, otherwise the direct debit hub
                        // through the screen navigator with both filter modes and the current
                        // enabled flag.
                        if (viewModel.needsDirectDebitUpdate()) {
                            navController.navigate(navigator(DirectDebitUpdateScreen))
                        } else {
                            screenNavigator.navigateToScreen(
                                SollafenScreen.Finance.DirectDebitHub(
                                    DirectDebitFilterMode.Both,
                                    viewModel.directDebitEnabled,
                                ),
                            )
                        }
                    },
                    { showDirectDebitToggle ->
                        viewModel.bnplServiceClicked()
                        // True leads to direct debit registration in wallet mode; false goes to
                        // the BNPL home screen.
                        if (showDirectDebitToggle) {
                            screenNavigator.navigateToScreen(
                                SollafenScreen.Menu.DirectDebitRegistration(
                                    DirectDebitRegistrationScreenState.SollafenWallet,
                                ),
                            )
                        } else {
                            screenNavigator.navigateToScreen(SollafenScreen.Menu.BNPLHome(false))
                        }
                    },
                    data.buttonState is Loading || chargeState.ctaLoading,
                    Modifier,
                    viewModel::promotionToggled,
                    directDebitError,
                    bnplServiceError,
                )
            } ?: PaymentSettingsScreenShimmer(onBack = { navController.popBackStack() })
        }
    }

    @Composable
    fun getDismissHandler(
        viewModel: CashWarningViewModel,
        navController: NavController,
    ): () -> Unit = remember {
        dismiss@{
            // A dismiss during Loading is a no-op, matching the guards in the dialog's back and
            // close handlers.
            if (viewModel.currentState.updateState is Loading) return@dismiss
            // Tells the payment screen which card method to continue with
            val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
            // Only Debit and Credit produce a result, under the key and value strings the payment
            // screen's listener matches exactly; any other method closes without one.
            when (viewModel.currentState.method) {
                CashWarningViewModel.State.Method.Debit -> {
                    savedStateHandle?.set(
                        "DismissCashPaymentKey",
                        bundleOf("DismissCashPaymentModeKey" to "Debit"),
                    )
                }

                CashWarningViewModel.State.Method.Credit -> {
                    savedStateHandle?.set(
                        "DismissCashPaymentKey",
                        bundleOf("DismissCashPaymentModeKey" to "Credit"),
                    )
                }

                else -> Unit
            }
            // The result is stored before popping, so it is already in the previous entry's saved
            // state when that entry comes back to the top.
            viewModel.dismissClicked()
            navController.popBackStack()
        }
    }

    @Composable
    fun ObserveNavigators(
        viewModel: RidePaymentViewModel,
        chargeViewModel: ChargeViewModel,
        chargeState: ChargeViewModel.State,
        navController: NavController,
    ) {
        val context = LocalContext.current
        val toast = LocalToast.current
        // Cash warning and national code routes go through this navigation object rather than the
        // NavController passed in.
        val navigation = LocalNavigation.current

        ObserveChargeEvents(
            viewModel = viewModel,
            chargeViewModel = chargeViewModel,
            state = chargeState,
            navController = navController,
        )
        LaunchOnce {
            // Each URL is parsed and handed to the system in an ACTION_VIEW intent.
            viewModel.openUrl.collect { url ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        LaunchOnce {
            viewModel.showCashWarning.collect {
                navigation.navigate("ride/payment/switch-to-cash/warning")
            }
        }
        LaunchOnce {
            viewModel.apiFailureMessages.collect { message -> toast.show(message) }
        }
        LaunchOnce {
            viewModel.activateBnplMessages.collect { message -> toast.show(message) }
        }
        LaunchOnce {
            // Routes arrive from the view model and are passed to navigate unchanged.
            viewModel.nationalCodeNavigation.collect { route -> navigation.navigate(route) }
        }
    }

    @Composable
    fun ObserveChargeEvents(
        viewModel: RidePaymentViewModel,
        chargeViewModel: ChargeViewModel,
        state: ChargeViewModel.State,
        navController: NavController,
    ) {
        val context = LocalContext.current
        val toast = LocalToast.current

        LaunchOnce {
            // Charge requests from the payment view model are forwarded to the charge view model;
            // this is the only link between the two view models here.
            viewModel.chargeRequests.collect { request -> chargeViewModel.startCharge(request) }
        }
        LaunchOnce {
            state.openChargeMethods.collect {
                navController.navigate("ride-payment/charge-methods")
            }
        }
        LaunchOnce {
            // The top back stack entry is popped before the URL is opened in an ACTION_VIEW
            // intent.
            state.paymentUrl.collect { url ->
                navController.popBackStack()
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        LaunchOnce {
            // Charge results arrive as string resource ids; the top entry is popped and the
            // resolved text is shown as a toast.
            state.chargeResult.collect { messageRes ->
                navController.popBackStack()
                toast.show(context.getString(messageRes))
            }
        }
        LaunchOnce {
            // API failures only show a toast and do not pop anything, so the current destination
            // stays open.
            state.apiFailureMessages.collect { messageRes ->
                toast.show(context.getString(messageRes))
            }
        }
        LaunchOnce {
            // Amount validation failures are shown the same way, leaving the back stack untouched
            // so the amount can be corrected.
            state.amountValidationFailures.collect { messageRes ->
                toast.show(context.getString(messageRes))
            }
        }
    }
}
