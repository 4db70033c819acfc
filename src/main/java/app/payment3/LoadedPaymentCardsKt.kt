/*
 * Shows a swipeable carousel of payment cards above a status panel for the selected card. Card
 * taps, status actions and top-up events are first logged through the tracker and then passed to
 * the caller's callbacks. The caller owns the selected index. A swipe reports the new page through
 * onSelectedPaymentCardIndexChanged, and each new selectedIndex scrolls the pager there and
 * cross-fades the status panel. When interaction is not allowed, a blocker is drawn over
 * everything. A preview helper builds fixed sample status content.
 */
package app.payment3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableSet
import app.paymentcard.PaymentCardUiModel
import app.architecture.StringResource
import payment.carousel.PaymentCarousel
import payment.main.PaymentMainViewModel.PaymentCardWithStatusContentList
import payment.ui2.PageContentCenter
import payment.ui2.PaymentAction
import payment.ui2.PaymentCardEvent
import payment.ui2.PaymentCardStatus
import payment.ui2.PaymentCardStatusContent
import payment.ui2.PaymentHeader
import payment.ui2.PaymentPageFooter
import ride.payment.analytics2.InRidePaymentTracker

/**
 * The status panel is driven by selectedIndex, not by the pager's visible page, so it only changes
 * once the caller feeds the swiped index back in. If getPaymentCardStatusContent returns null for
 * that index, the status area stays empty.
 */
@Composable
fun LoadedPaymentCards(
    paymentCardWithStatusContentList: PaymentCardWithStatusContentList,
    inProgressActions: ImmutableSet<PaymentAction>,
    selectedIndex: Int,
    allowInteraction: Boolean,
    onSelectedPaymentCardIndexChanged: (Int) -> Unit,
    onDirectDebitClick: (Boolean) -> Unit,
    onShowBnplReceiptClick: () -> Unit,
    onShowTaraSettingsClick: () -> Unit,
    onIncreaseCreditClick: () -> Unit,
    onChangePaymentMethodToCashClick: () -> Unit,
    onChangePaymentMethodToSollafenWalletClick: () -> Unit,
    onShowRechargeReceiptClick: () -> Unit,
    onShowRideReceipt: () -> Unit,
    onTopUpClicked: (Int?) -> Unit,
    onActivateBnplClick: () -> Unit,
    onActivateTaraClick: () -> Unit,
    onSettleBnplClick: () -> Unit,
    onChangePaymentMethodToBnplClick: () -> Unit,
    onPayRideWithTaraClick: () -> Unit,
    isExternalWalletAvailable: () -> Boolean,
    onNavigateToExternalWalletPage: () -> Unit,
    ridePaymentLogger: InRidePaymentTracker,
) {
    // initialPage is read only when the state is first remembered, and later index changes reach
    // the pager through the LaunchedEffect below. pageCount is a lambda, so the page count follows
    // the current size of paymentCards on each read.
    val paymentCarouselState = rememberPagerState(
        initialPage = selectedIndex,
        pageCount = { paymentCardWithStatusContentList.countPaymentCards() }
    )

    // The skeleton fills the Box first, and the blocker added later in the same Box is drawn on
    // top of it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        PaymentCardsSkeleton(
            cards = {
                LaunchedEffect(key1 = selectedIndex) {
                    // This effect restarts each time selectedIndex changes and jumps to that page
                    // without animation. After a swipe the pager is usually already on that page,
                    // so the jump changes nothing. When the caller sets the index itself, for
                    // example back to 0, the carousel follows.
                    paymentCarouselState.scrollToPage(selectedIndex)
                }

                PaymentCarousel(
                    pagerState = paymentCarouselState,
                    items = paymentCardWithStatusContentList.paymentCards,
                    onSelectedItemChanged = { newPage ->
                        if (newPage != selectedIndex) {
                            // getOrNull returns null for an index past the end, and a null matches
                            // neither type check, so nothing is tracked. Tracking only runs when
                            // the page differs from selectedIndex, but the index callback below
                            // runs on every report.
                            paymentCardWithStatusContentList.paymentCards.getOrNull(newPage).apply {
                                if (this is PaymentCardUiModel.Bnpl) {
                                    ridePaymentLogger.paymentCardsSwipedToBNPL()
                                } else if (this is PaymentCardUiModel.SollafenWallet) {
                                    ridePaymentLogger.paymentCardsSwipedToWallet()
                                }
                            }
                        }
                        onSelectedPaymentCardIndexChanged(newPage)
                    },
                    onCardButtonClicked = { clickedCard ->
                        when (clickedCard) {
                            is PaymentCardUiModel.Bnpl -> {
                                // The tap is logged before the receipt callback runs.
                                ridePaymentLogger.paymentBnplServiceClicked()
                                onShowBnplReceiptClick()
                            }

                            is PaymentCardUiModel.Tara -> {
                                // A Tara card tap has no tracker call and goes straight to the
                                // settings callback.
                                onShowTaraSettingsClick()
                            }

                            is PaymentCardUiModel.SollafenWallet -> {
                                // The card's direct-debit flag is passed unchanged to both the
                                // tracker and the callback.
                                ridePaymentLogger.paymentDirectDebitClicked(
                                    clickedCard.hasDirectDebitContract
                                )
                                onDirectDebitClick(
                                    clickedCard.hasDirectDebitContract
                                )
                            }
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            },
            status = {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    // Keyed on selectedIndex, so each index change swaps the status content with a
                    // 100 ms fade-in and fade-out running together. Each frame looks up its
                    // content by its own activeCardIndex, so the outgoing panel keeps showing its
                    // old card while it fades.
                    AnimatedContent(
                        targetState = selectedIndex,
                        transitionSpec = {
                            val tween = tween<Float>(
                                durationMillis = 100,
                                delayMillis = 0,
                                easing = EaseInOut
                            )
                            fadeIn(animationSpec = tween) with fadeOut(animationSpec = tween)
                        },
                    ) { activeCardIndex ->
                        paymentCardWithStatusContentList.getPaymentCardStatusContent(activeCardIndex)
                            ?.let { statusContent ->
                                PaymentCardStatus(
                                    inProgressActions = inProgressActions,
                                    onActionClick = { clickedAction ->
                                        when (clickedAction) {
                                            // ActivateTara, PayRideByTara and ShowValraNix forward
                                            // straight to their callbacks without a tracker call,
                                            // while every other action is logged first.
                                            PaymentAction.ActivateTara -> {
                                                onActivateTaraClick()
                                            }

                                            PaymentAction.IncreaseCredit -> {
                                                // The tracker records whether an external wallet is
                                                // available. If one is, the user is sent to the
                                                // external wallet page instead of the
                                                // increase-credit flow.
                                                ridePaymentLogger.increaseCreditClicked(isExternalWalletAvailable())
                                                if (isExternalWalletAvailable()) {
                                                    onNavigateToExternalWalletPage()
                                                } else {
                                                    onIncreaseCreditClick()
                                                }
                                            }

                                            PaymentAction.ChangePaymentMethodToCash -> {
                                                ridePaymentLogger.changePaymentMethodToCashClicked()
                                                onChangePaymentMethodToCashClick()
                                            }

                                            PaymentAction.ChangePaymentMethodToSollafenWallet -> {
                                                ridePaymentLogger.changePaymentMethodToSollafenWallet()
                                                onChangePaymentMethodToSollafenWalletClick()
                                            }

                                            PaymentAction.ShowRechargeReceipt -> {
                                                ridePaymentLogger.rideReceiptOpened()
                                                onShowRechargeReceiptClick()
                                            }

                                            PaymentAction.ActivateBnpl -> {
                                                ridePaymentLogger.bnplActivationClicked()
                                                onActivateBnplClick()
                                            }

                                            PaymentAction.SettleBnpl -> {
                                                ridePaymentLogger.bnplSettlementClicked()
                                                onSettleBnplClick()
                                            }

                                            PaymentAction.PayRideByTara -> {
                                                onPayRideWithTaraClick()
                                            }

                                            PaymentAction.ShowValraNix -> {
                                                onShowRideReceipt()
                                            }

                                            PaymentAction.ChangePaymentMethodToBnpl -> {
                                                ridePaymentLogger.changePaymentMethodToBNPL()
                                                onChangePaymentMethodToBnplClick()
                                            }
                                        }
                                    },
                                    onEvent = { event ->
                                        when (event) {
                                            is PaymentCardEvent.OnTopUpChange -> event.topUpAmount?.let {
                                                // Only a non-null amount is logged. The chained let
                                                // runs whatever the first let returned, so
                                                // onTopUpClicked always receives event.topUpAmount,
                                                // null included.
                                                ridePaymentLogger.paymentChargeSuggestionSelected(
                                                    it
                                                )
                                            }
                                                .let { onTopUpClicked(event.topUpAmount) }
                                        }
                                    },
                                    modifier = Modifier.fillMaxSize(),
                                    header = statusContent.header,
                                    center = statusContent.center,
                                    footer = statusContent.footer,
                                )
                            }
                    }
                }
            },
        )

        // Because it comes after the skeleton in the Box, the blocker sits above the carousel and
        // the status panel whenever interaction is disallowed.
        if (!allowInteraction) {
            InteractionBlocker()
        }
    }
}

/**
 * The page count comes from the same paymentCards list the carousel renders, so pager pages and
 * carousel items line up one to one.
 */
private fun PaymentCardWithStatusContentList.countPaymentCards(): Int =
    paymentCards.size

/**
 * Builds fixed sample content: a trip-price header of 68000, a positive message text and a
 * secondary footer button bound to ChangePaymentMethodToCash. This gives a status panel something
 * to show without real data.
 */
@Composable
fun previewStatusContent(): PaymentCardStatusContent {
    return PaymentCardStatusContent(
        header = PaymentHeader.TripPrice(68000L),
        center = PageContentCenter.PositiveMessage(
            message = StringResource.TextStringResource("هزینه این سفر را آخر ماه می\u200cپردازید! نیازی به پرداخت وجه نقد به سفیر نیست.")
        ),
        footer = PaymentPageFooter.SecondaryButton(action = PaymentAction.ChangePaymentMethodToCash)
    )
}
