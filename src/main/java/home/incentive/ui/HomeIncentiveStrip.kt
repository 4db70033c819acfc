/*
 * Draws a full-width home-screen incentive card with a discount icon beside the title and
 * description from a HomeIncentiveStripUIModel, over a horizontal gradient of the theme's brush
 * colours. The caller owns the pressed flag. When that flag changes, the whole card springs
 * between full size and 92 percent scale.
 */
package home.incentive.ui

import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.incentive.HomeIncentiveStripUIModel
import app.ui.theme.brushEnd
import app.ui.theme.brushStart
import app.ui.theme.h1Bold
import app.ui.theme.inverse
import app.designsystem.extension.touchable
import taxi.tap30.passenger.feature.home.R

/**
 * Holds no state of its own: press feedback appears only if the caller tracks the press and passes
 * it back in through pressed.
 */
@Composable
internal fun HomeIncentiveStrip(
    data: HomeIncentiveStripUIModel,
    pressed: Boolean,
    modifier: Modifier = Modifier
) {
    // Both axes run identical springs toward 0.92 when pressed and 1 otherwise. A damping ratio of
    // 0.25 is underdamped, so on release the scale overshoots past 1 and wobbles before settling.
    // Scale is a draw-time transform, so neighbouring layout does not move while the card shrinks.
    Card(
        modifier = modifier
            .touchable(
                onClick = {}
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .scale(
                scaleX = animateFloatAsState(
                    targetValue = if (pressed) 0.92f else 1f,
                    animationSpec = FloatSpringSpec(dampingRatio = 0.25f, stiffness = 500f),
                    label = ""
                ).value,
                scaleY = animateFloatAsState(
                    targetValue = if (pressed) 0.92f else 1f,
                    animationSpec = FloatSpringSpec(dampingRatio = 0.25f, stiffness = 500f),
                    label = ""
                ).value
            )
    ) {
        // A startX of positive infinity resolves to the box width and endX is 0, so the gradient
        // runs right to left: brushStart sits at the right edge and brushEnd at the left.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            MaterialTheme.colors.brushStart,
                            MaterialTheme.colors.brushEnd
                        ),
                        startX = Float.POSITIVE_INFINITY,
                        endX = 0.0f
                    )
                )
        ) {
            // The row does not fill the width, so TopCenter centres it horizontally whenever its
            // content is narrower than the card.
            Row(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon uses the same inverse tint as both texts, and its content description
                // gives screen readers a label for it.
                Icon(
                    painterResource(id = R.drawable.ic_discount_fill_new_white),
                    contentDescription = stringResource(id = R.string.raterideinfo_discount),
                    tint = MaterialTheme.colors.inverse,
                    modifier = Modifier.size(24.dp)
                )
                // Fixed 8dp gap between the icon and the text column.
                Spacer(modifier = Modifier.size(8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title uses the app's bold h1 style, while the description below uses the
                    // stock Material h2 style.
                    Text(
                        text = data.title,
                        color = MaterialTheme.colors.inverse,
                        style = MaterialTheme.typography.h1Bold
                    )
                    Text(
                        text = data.description,
                        color = MaterialTheme.colors.inverse,
                        style = MaterialTheme.typography.h2
                    )
                    // Reserves 162dp of empty height under the description. Because the card wraps
                    // its content, its height works out to 12 + title + description + 162 + 12 dp.
                    Spacer(modifier = Modifier.size(162.dp))
                }
            }
        }
    }
}
