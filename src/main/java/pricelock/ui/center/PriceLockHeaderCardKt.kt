package pricelock.ui.center

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import pricelock.util.formatPrice
import taxi.tap30.passenger.feature.pricelock.R

/**
 * Header card showing total profit and a button to add a new route.
 * When no more routes can be added, a max-limit message is shown instead of the button.
 */
@Composable
fun PriceLockHeaderCard(
    price: Long,
    countAbleToPriceLock: Boolean,
    remainingRoutes: Int,
    onAddRouteClick: () -> Unit,
) {
    // Padding comes before clip, so the 16.dp margin stays outside the rounded shape. Clip comes
    // before background, so the gradient is only drawn inside topRound16. Starting at x =
    // +infinity and ending at 0 runs the gradient from the right edge (first color) to the left
    // edge (second color) at any width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .clip(GalrotixTheme.shapes.topRound16)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(Color(0xFFFFCFCF), Color(0xFFFFECDA)),
                    start = Offset(Float.POSITIVE_INFINITY, 0f),
                    end = Offset(0f, 0f),
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // This white overlay is fully transparent at the top and fully white from 82.65% of the
        // height down, so the colored gradient shows only near the top and the lower part is plain
        // white.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0.0f to Color.White.copy(alpha = 0.0f),
                            0.8265f to Color.White,
                        ),
                    ),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HaminSpacer(SpacerSize.Type24)

            Image(
                painter = painterResource(R.drawable.ic_price_lock_shield),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
            )

            HaminSpacer(SpacerSize.Type16)

            Text(
                text = stringResource(R.string.price_lock_header_total_profit),
                color = GalrotixTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.body.medium,
            )

            HaminSpacer(SpacerSize.Type8)

            // The amount and its unit are separate Texts so the amount can use the positive color
            // while the unit uses primary.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = formatPrice(price),
                    color = GalrotixTheme.colors.content.positive,
                    textAlign = TextAlign.Center,
                    style = GalrotixTheme.typography.headline.small,
                )

                HaminSpacer(SpacerSize.Type8)

                // This is a fixed literal, not a string resource, so it does not change with the
                // app locale.
                Text(
                    text = "\u062a\u0648\u0645\u0627\u0646",
                    color = GalrotixTheme.colors.content.primary,
                    textAlign = TextAlign.Center,
                    style = GalrotixTheme.typography.headline.small,
                )
            }

            HaminSpacer(SpacerSize.Type24)

            // Only countAbleToPriceLock chooses between the button and the limit message.
            // remainingRoutes is read only in the else branch and is ignored while adding is
            // allowed.
            if (countAbleToPriceLock) {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Medium,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.price_lock_header_add_new_route),
                    ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    onClick = onAddRouteClick,
                    state = ButtonState.Enabled,
                )
            } else {
                // remainingRoutes is passed through localized() before it fills the placeholder in
                // the max-limit string.
                Text(
                    text = stringResource(
                        R.string.price_lock_header_add_new_route_max_limit,
                        remainingRoutes.localized(),
                    ),
                    color = GalrotixTheme.colors.content.primary,
                    textAlign = TextAlign.Center,
                    style = GalrotixTheme.typography.body.medium,
                )
            }
        }
    }
}
