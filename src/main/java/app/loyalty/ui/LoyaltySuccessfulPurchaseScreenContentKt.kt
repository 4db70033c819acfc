/*
 * Renders the card shown after a successful loyalty purchase: a success animation, a centred
 * message, and two side-by-side buttons. Both buttons pass their clicks straight to the caller's
 * callbacks. It keeps no state of its own. The animation is loaded from a raw resource, its
 * progress is animated, and both are fed to LottieAnimation. A preview wraps it in the preview
 * theme with no-op callbacks.
 */
package app.loyalty.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltySuccessfulPurchaseScreenContent(onShowItemClick: () -> Unit, onBackToStoreClick: () -> Unit) {
    // The composition loads asynchronously, so it is null at first, and the animation shows
    // nothing until loading finishes.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.anim_success_purchase))
    // With default arguments this plays the composition once, moving progress from 0 to 1, and
    // then holds on the last frame.
    val progress by animateLottieCompositionAsState(composition)

    // Clip comes before background so the surface colour is painted inside the 20-radius rounded
    // shape; swapping them would paint square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = GalrotixTheme.shapes.round20)
            .background(color = GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 64dp box with top padding keeps the animation's size independent of the
        // composition's own dimensions.
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .padding(top = GalrotixTheme.paddings.padding10)
                .size(size = 64.dp)
        )

        // Padding is applied before fillMaxWidth, so the centred text spans the card width minus
        // 16 on each side.
        Text(
            text = stringResource(id = R.string.loyalty_successful_purchase), modifier = Modifier
                .padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = GalrotixTheme.paddings.padding8
                )
                .fillMaxWidth(),
            color = GalrotixTheme.colors.content.secondary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.medium
        )

        // The primary "show item" button comes first and the ghost "back to store" button second.
        // The action bar draws a divider and sits 16dp below the text.
        GalrotixActionBar(
            galrotixActionBarConfig = ActionBarConfig.TwoActionHorizontal(
                hasDivider = true,
                firstAction = {
                    GalrotixButton(
                        type = ButtonType.Primary,
                        size = ImageSize.Medium,
                        content = ButtonContent.Pill(title = stringResource(id = R.string.loyalty_successful_purchase_show_item)),
                        modifier = Modifier.Companion.fillMaxWidth(),
                        onClick = onShowItemClick
                    )
                },
                secondAction = {
                    GalrotixButton(
                        type = ButtonType.Ghost,
                        size = ImageSize.Medium,
                        content = ButtonContent.Pill(title = stringResource(id = R.string.loyalty_successful_purchase_back)),
                        modifier = Modifier.Companion.fillMaxWidth(),
                        onClick = onBackToStoreClick
                    )
                }
            ),
            modifier = Modifier.Companion.padding(top = 16.dp)
        )
    }
}

/**
 * Renders the card for the design preview only; both callbacks are no-ops.
 */
@Preview
@Composable
fun LoyaltySuccessfulPurchaseScreenContentPreview() {
    PassengerPreviewTheme {
        LoyaltySuccessfulPurchaseScreenContent(onShowItemClick = {}, onBackToStoreClick = {})
    }
}
