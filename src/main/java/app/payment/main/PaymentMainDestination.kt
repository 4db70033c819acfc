/*
 * Registers a navigation destination that shows the ride payment screen and wires each of its
 * events to either the view model or a caller-supplied callback. State flows one way, from the
 * view model through state() into PaymentMainScreen. Actions that change the payment method,
 * credit or success messages go back into the view model. Receipt, BNPL, Tara and external wallet
 * actions leave through the lambdas passed in. Direct debit is the only action this code routes
 * itself, through the navigator.
 */
package app.payment.main

import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import app.payment3.PaymentMainScreen
import app.ride.navigation.LocalSollafenNavigator
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import com.google.accompanist.navigation.animation.composable
import compose.extension.LaunchOnce
import compose.extension.state
import payment.main.PaymentMainViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode

/**
 * The view model comes from a factory lambda called inside the destination content, so the call
 * repeats on recomposition. The factory must therefore return the same instance each time, or
 * state and handlers would reset.
 */
fun NavGraphBuilder.paymentMainDestinationComposable(
    route: String,
    getPaymentMainViewModel: () -> PaymentMainViewModel,
    onShowReceiptClick: (Int?) -> Unit,
    onFinishRequired: () -> Unit,
    onShowBnplReceiptClick: () -> Unit,
    onShowTaraSettingsClick: () -> Unit,
    onActivateBnplClick: () -> Unit,
    onSettleBnplClick: () -> Unit,
    onNavigateToTaraPayment: () -> Unit,
    onActivateTaraClick: () -> Unit,
    onNavigateToExternalWalletPage: (Long) -> Unit,
) {
    composable(route = route) {
        val paymentMainViewModel = getPaymentMainViewModel()
        // Reading through the delegate subscribes this content to the state, so each new state the
        // view model emits recomposes the screen.
        val state by paymentMainViewModel.state()
        // The navigator is read from the composition local here because the direct debit handler
        // below needs it and is not supplied by the caller.
        val navigator = LocalSollafenNavigator.current
        // Closes the screen-open telemetry event once the screen is shown
        LaunchOnce {
            // LaunchOnce keeps this from repeating on recomposition, so the moment is closed a
            // single time per entry into the destination.
            EmbraceMomentTracker.endEvent(
                embraceMoment = EmbraceMoment.OpenRidePaymentScreenMoment,
            )
        }

        // Direct debit always opens the hub with the Both filter mode. Back presses reuse
        // onFinishRequired, so pressing back and a finish request close the screen the same way.
        PaymentMainScreen(
            uiState = state,
            onSelectedPaymentCardIndexChanged = paymentMainViewModel::onSelectedPaymentCardChanged,
            onDirectDebitClick = { enabled: Boolean ->
                navigator.navigateToScreen(
                    screen = SollafenScreen.Finance.DirectDebitHub(filterMode = DirectDebitFilterMode.Both),
                )
            },
            isExternalWalletAvailable = paymentMainViewModel::externalWalletIsAvailable,
            onIncreaseCreditClick = paymentMainViewModel::onIncreaseCreditClick,
            onTopUpClicked = paymentMainViewModel::onTopUpClicked,
            onChangePaymentMethodToCashClick = paymentMainViewModel::onChangePaymentMethodToCashClick,
            onChangePaymentMethodToSollafenWalletClick = paymentMainViewModel::onChangePaymentMethodToSollafenWalletClick,
            onShowReceiptClick = onShowReceiptClick,
            onFinishRequired = onFinishRequired,
            onShowBnplReceiptClick = onShowBnplReceiptClick,
            onShowTaraSettingsClick = onShowTaraSettingsClick,
            onActivateBnplClick = onActivateBnplClick,
            onSettleBnplClick = onSettleBnplClick,
            onChangePaymentMethodToBnplClick = paymentMainViewModel::onChangePaymentMethodToBnplClick,
            onPayRideWithTaraClick = paymentMainViewModel::onPayRideWithTaraClick,
            onActivateTaraClick = onActivateTaraClick,
            onNavigateToTaraPayment = onNavigateToTaraPayment,
            onNavigateToExternalWalletPage = onNavigateToExternalWalletPage,
            showPaymentMethodUpdateMessage = paymentMainViewModel::showSuccessMessage,
            onPaymentMethodUpdateConsumed = paymentMainViewModel::onPaymentMethodUpdateConsumed,
            onBackPressed = onFinishRequired,
        )
    }
}
