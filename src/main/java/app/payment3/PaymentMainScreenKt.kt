/*
 * Renders the in-ride payment main screen: a floating top bar and, beneath it, either a loading
 * placeholder or the loaded payment cards, chosen from the card-list resource in the UI state.
 * Every user action is forwarded to a caller-supplied lambda, so the screen holds no state of its
 * own. A separate effect handler watches the payment-method update resource and, on success, may
 * open a transaction URL, show a message, finish the flow or navigate to Tara payment, then calls
 * the consumed callback. One tracker injected from Koin is shared by the back handler and the card
 * list.
 */
package app.payment3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.view.util.openUrl
import app.payment.usecase2.PaymentMethodUpdate
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import org.koin.compose.koinInject
import passenger.feature.payment.R
import payment.main.PaymentMainViewModel
import ride.payment.analytics2.InRidePaymentTracker
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import ui.snackbar.localToast as LocalToast

/**
 * Stateless entry composable: reads everything from uiState and wires callbacks, adapting a few so
 * they carry values taken from uiState.
 */
@Composable
fun PaymentMainScreen(
    uiState: PaymentMainViewModel.MainUiState,

    onSelectedPaymentCardIndexChanged: (Int) -> Unit,
    onDirectDebitClick: (Boolean) -> Unit,
    isExternalWalletAvailable: () -> Boolean,
    onIncreaseCreditClick: () -> Unit,
    onTopUpClicked: (selectedAmount: Int?) -> Unit,
    onChangePaymentMethodToCashClick: () -> Unit,
    onChangePaymentMethodToSollafenWalletClick: () -> Unit,
    onShowReceiptClick: (taraTopUpAmount: Int?) -> Unit,
    onBackPressed: () -> Unit,
    onShowBnplReceiptClick: () -> Unit,
    onShowTaraSettingsClick: () -> Unit,
    onActivateBnplClick: () -> Unit,
    onSettleBnplClick: () -> Unit,
    onChangePaymentMethodToBnplClick: () -> Unit,
    onPayRideWithTaraClick: () -> Unit,
    onActivateTaraClick: () -> Unit,
    onNavigateToTaraPayment: () -> Unit,
    onNavigateToExternalWalletPage: (Long) -> Unit,
    showPaymentMethodUpdateMessage: (String) -> Unit,
    onPaymentMethodUpdateConsumed: () -> Unit,
    onFinishRequired: () -> Unit,

    ) {

    // Injected once per composition and passed both to the back handler and to the card list as
    // its logger, so both report to the same tracker instance.
    val tracker: InRidePaymentTracker = koinInject()

    val paymentCardWithStatusContent = uiState.paymentCardWithStatusContentList

    // Placed outside the Column so the update effect runs whatever state the card list is in,
    // including while it is still loading.
    PaymentMethodUpdateHandler(
        loadablePaymentMethodUpdate = uiState.loadablePaymentMethodUpdate,
        isExternalWalletAvailable = isExternalWalletAvailable,
        onShowMessage = showPaymentMethodUpdateMessage,
        onFinishRequired = onFinishRequired,
        onNavigateToTaraPayment = onNavigateToTaraPayment,
        onPaymentMethodUpdateConsumed = onPaymentMethodUpdateConsumed,
    )

    Column(
        Modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.secondary)
    ) {
        GalrotixTopAppBar(
            type = TopAppBarType.Floating,
            state = GalrotixTopAppBarState.Collapsed,
            onBackPressed = { handleBackPressed(tracker, onBackPressed) },
        )

        // The target state is a Boolean, so a fade plays only when switching between Loading and
        // not Loading; a change from Failure or Idle to Success keeps the target false and swaps
        // content without a fade.
        AnimatedContent(
            targetState = paymentCardWithStatusContent is Loading,
            transitionSpec = { fadeContentTransform() }
        ) { isLoading ->

            if (isLoading) {

                // When not loading, the branch below reads the outer resource directly; if it is
                // Idle or Failure, nothing is drawn under the top bar.
                LoadingPaymentCards()

            } else if (paymentCardWithStatusContent is Success) {

                // Both receipt actions go to the same onShowReceiptClick: the recharge receipt
                // passes uiState.topUp, while the ride receipt passes null. The external wallet
                // action forwards uiState.sollafenWalletPriceToPay.
                LoadedPaymentCards(
                    paymentCardWithStatusContentList = paymentCardWithStatusContent.data,
                    inProgressActions = uiState.inProgressActions,
                    selectedIndex = uiState.focusedCardIndex,
                    allowInteraction = uiState.interactionEnabled,
                    onSelectedPaymentCardIndexChanged = onSelectedPaymentCardIndexChanged,
                    onDirectDebitClick = onDirectDebitClick,
                    onShowBnplReceiptClick = onShowBnplReceiptClick,
                    onShowTaraSettingsClick = onShowTaraSettingsClick,
                    onIncreaseCreditClick = onIncreaseCreditClick,
                    onChangePaymentMethodToCashClick = onChangePaymentMethodToCashClick,
                    onChangePaymentMethodToSollafenWalletClick = onChangePaymentMethodToSollafenWalletClick,
                    onShowRechargeReceiptClick = { onShowReceiptClick(uiState.topUp) },
                    onShowRideReceipt = { onShowReceiptClick(null) },
                    onTopUpClicked = onTopUpClicked,
                    onActivateBnplClick = onActivateBnplClick,
                    onSettleBnplClick = onSettleBnplClick,
                    onChangePaymentMethodToBnplClick = onChangePaymentMethodToBnplClick,
                    onPayRideWithTaraClick = onPayRideWithTaraClick,
                    onNavigateToExternalWalletPage = { onNavigateToExternalWalletPage(uiState.sollafenWalletPriceToPay) },
                    isExternalWalletAvailable = isExternalWalletAvailable,
                    onActivateTaraClick = onActivateTaraClick,
                    ridePaymentLogger = tracker
                )
            }
        }
    }
}

/**
 * Preview host that takes only the card-list resource, so each resource state can be previewed.
 * The update resource is Idle, which makes the update handler do nothing, and every callback is a
 * no-op.
 */
@Composable
private fun PaymentMainScreenPreview(
    paymentCardWithStatusContentList: Resource<PaymentMainViewModel.PaymentCardWithStatusContentList>,
) {
    PassengerPreviewTheme {
        PaymentMainScreen(
            uiState = PaymentMainViewModel.MainUiState(
                paymentCardWithStatusContentList = paymentCardWithStatusContentList,
                focusedCardIndex = 0,
                sollafenWalletPriceToPay = 0,
                taraPriceToPay = 0,
                loadablePaymentMethodUpdate = Idle,
                interactionEnabled = true,
                topUp = null
            ),
            onSelectedPaymentCardIndexChanged = {},
            onDirectDebitClick = {},
            isExternalWalletAvailable = { false },
            onIncreaseCreditClick = {},
            onTopUpClicked = { _ -> },
            onChangePaymentMethodToCashClick = {},
            onChangePaymentMethodToSollafenWalletClick = {},
            onShowReceiptClick = {},
            onBackPressed = {},
            onShowBnplReceiptClick = {},
            onShowTaraSettingsClick = {},
            onActivateBnplClick = {},
            onSettleBnplClick = {},
            onChangePaymentMethodToBnplClick = {},
            onActivateTaraClick = {},
            onPayRideWithTaraClick = {},
            onNavigateToTaraPayment = {},
            onNavigateToExternalWalletPage = { _ -> },
            showPaymentMethodUpdateMessage = { },
            onPaymentMethodUpdateConsumed = {},
            onFinishRequired = {},
        )
    }
}

/**
 * The back click is tracked before the callback runs, so it is logged even if the callback leaves
 * the screen.
 */
private fun handleBackPressed(tracker: InRidePaymentTracker, onBack: () -> Unit) {
    tracker.backClicked()
    onBack.invoke()
}

/**
 * Cross-fade used by the loading switch: the new content fades in while the old one fades out.
 */
private fun AnimatedContentTransitionScope<*>.fadeContentTransform() =
    fadeIn() with fadeOut()

/**
 * Turns the one-shot result of a payment-method change into navigation, messages and URL opening.
 * It draws no UI.
 */
@Composable
private fun PaymentMethodUpdateHandler(
    loadablePaymentMethodUpdate: Resource<PaymentMethodUpdate>,
    isExternalWalletAvailable: () -> Boolean,
    onShowMessage: (String) -> Unit,
    onFinishRequired: () -> Unit,
    onNavigateToTaraPayment: () -> Unit,
    onPaymentMethodUpdateConsumed: () -> Unit,
) {
    val context = LocalContext.current
    val toast = LocalToast.current

    // Keyed on the resource, so the block restarts whenever the resource changes to an unequal
    // value. Re-emitting an equal value does not run it again.
    LaunchedEffect(loadablePaymentMethodUpdate) {
        when (loadablePaymentMethodUpdate) {
            // Idle and Loading produce no side effect; only Success and Failure are acted on.
            Idle -> Unit

            Loading -> Unit

            is Success -> {
                // The transaction URL is opened only when it is non-null, non-empty and no
                // external wallet is available. For example, a fullUrl of "" or an available
                // external wallet skips opening.
                loadablePaymentMethodUpdate.data.transaction?.fullUrl()
                    ?.takeIf { it.isNotEmpty() }
                    ?.takeIf { isExternalWalletAvailable.invoke().not() }
                    ?.let { openUrl(context, it) }

                // Runs after the URL step, so for IPG without an external wallet the URL is opened
                // and then the flow finishes.
                when (loadablePaymentMethodUpdate.data.purchaseMethod) {
                    // Cash, wallet, direct debit and BNPL each show a localized confirmation and
                    // then ask the caller to finish.
                    PurchaseMethod.Cash -> {
                        onShowMessage(context.getString(R.string.message_payment_changed_to_cash))
                        onFinishRequired()
                    }

                    // Direct debit reuses the wallet message, so the two methods are confirmed
                    // with the same text.
                    PurchaseMethod.SollafenWallet,
                    PurchaseMethod.DirectDebit,
                        -> {
                        onShowMessage(context.getString(R.string.message_payment_changed_to_sollafen_wallet))
                        onFinishRequired()
                    }

                    PurchaseMethod.BNPL -> {
                        onShowMessage(context.getString(R.string.message_payment_changed_to_bnpl))
                        onFinishRequired()
                    }

                    // Tara IPG shows no message and does not finish; it only navigates to the Tara
                    // payment flow.
                    PurchaseMethod.TaraIPG -> {
                        onNavigateToTaraPayment()
                    }

                    // With an external wallet available, IPG neither finishes nor opens the URL,
                    // so the screen stays open.
                    PurchaseMethod.IPG -> {
                        if (isExternalWalletAvailable.invoke().not()) {
                            onFinishRequired()
                        }
                    }
                }

                // Called once after every Success branch, including Tara IPG and IPG, so the
                // caller can clear the handled update.
                onPaymentMethodUpdateConsumed()
            }

            is Failure -> toast.value.error(loadablePaymentMethodUpdate)
        }
    }
}
