/*
 * Shows payment cards in a pager with a page indicator under it, and passes device rotation to
 * every card. One rotation sensor is remembered for the composition, and its flow is collected as
 * state starting from Rotation.INITIAL. It is started inside a DisposableEffect unless running in
 * inspection mode, and it is disposed through CarouselRotationEffect. Page changes and card button
 * clicks go straight to the caller's callbacks.
 */
package payment.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.paymentcard.CardButton
import app.paymentcard.PaymentCard
import app.paymentcard.PaymentCardUiModel
import app.paymentcard.Rotation
import app.paymentcard.RotationSensor
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.carousel.GalrotixCarousel
import designsystem.carousel.GalrotixCarouselIndicator
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun PaymentCarousel(
    pagerState: PagerState,
    items: ImmutableList<PaymentCardUiModel>,
    onSelectedItemChanged: (index: Int) -> Unit,
    onCardButtonClicked: (cardUiModel: PaymentCardUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth(),
    ) {
        val context = LocalContext.current
        // remember keeps the same sensor across recompositions. Because the sensor is also the
        // effect key, a new instance would dispose the old one and restart the effect.
        val rotationSensor = remember { RotationSensor(context) }
        // Until the sensor emits, and always in inspection mode where it is never started, cards
        // see Rotation.INITIAL.
        val rotation by rotationSensor.rotationFlow.collectAsState(Rotation.INITIAL)
        val isInPreviewMode = LocalInspectionMode.current

        // The sensor is not started in previews; it is released when the effect leaves composition
        DisposableEffect(rotationSensor) {
            if (!isInPreviewMode) rotationSensor.start()
            // DisposableEffect calls dispose on this result when it leaves composition, so the
            // sensor is released even in preview where start was skipped.
            CarouselRotationEffect(rotationSensor)
        }

        // Rotation is handed over as a lambda, so each card reads the current value when it calls
        // the provider. A null button title becomes an empty string.
        GalrotixCarousel(
            pagerState = pagerState,
            items = items,
            onSelectedItemChanged = { onSelectedItemChanged(it) },
        ) { cardUiModel ->
            PaymentCard(
                icon = cardUiModel.icon(),
                title = cardUiModel.title(),
                balance = cardUiModel.balance(),
                background = cardUiModel.background(),
                button =
                    CardButton(
                        title = cardUiModel.buttonTitle().orEmpty(),
                        isVisible = cardUiModel.isButtonVisible,
                        onClick = {
                            onCardButtonClicked(cardUiModel)
                        },
                    ),
                modifier = Modifier.fillMaxSize(),
                iconUrl = cardUiModel.iconUrl(),
                deviceRotationProvider = { rotation },
            )
        }
        // Using settledPage means the indicator moves only after a swipe settles, not while the
        // pager is being dragged.
        GalrotixCarouselIndicator(
            count = items.size,
            selectedIndex = pagerState.settledPage,
            modifier =
                Modifier.padding(
                    top = GalrotixTheme.paddings.padding14,
                ),
        )
    }
}

/**
 * Renders the carousel with sample data, one card each of wallet, buy-now-pay-later and promotion
 * type.
 */
@Composable
fun PaymentCarouselPreview() {
    PassengerPreviewTheme {
        // Inspection mode is active here, so the sensor is never started and the callbacks do
        // nothing.
        PaymentCarousel(
            pagerState = rememberPagerState { 1 },
            items =
                persistentListOf(
                    PaymentCardUiModel.SollafenWallet(
                        balanceValue = 16000,
                        buttonVisible = true,
                        hasDirectDebitContract = false,
                    ),
                    PaymentCardUiModel.Bnpl(
                        balanceValue = 16000,
                        isSettleButtonVisible = false,
                    ),
                    PaymentCardUiModel.Tara(
                        isPromotion = true,
                    ),
                ),
            onSelectedItemChanged = { },
            onCardButtonClicked = { },
        )
    }
}
