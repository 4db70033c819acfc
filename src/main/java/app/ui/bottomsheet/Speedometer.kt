/*
 * Draws a narrow rounded card with the current speed and a unit label, and above them the speed
 * limit on a negative-tinted strip that animates in only while the current speed exceeds the
 * limit. Everything is read from one SpeedInfoUiModel, so recomposing with new values updates both
 * the number and whether the strip is shown.
 */
package app.ui.bottomsheet

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bottombar.SpeedInfoUiModel
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme

@Composable
fun Speedometer(
    speedInfo: SpeedInfoUiModel,
    modifier: Modifier = Modifier,
) {
    // The shadow comes before the clip so it can draw outside the rounded shape; clipping first
    // would cut the shadow off, and the card width stays fixed at 52 dp.
    Box(
        modifier = modifier
            .shadow(
                CalbevanTheme.elevations.e8,
                shape = CalbevanTheme.shapes.r12
            )
            .width(52.dp)
            .clip(shape = CalbevanTheme.shapes.r12)
            .background(CalbevanTheme.colors.surface.primary),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The limit strip shows only when maxSpeed is non-null and currentSpeed is strictly
            // greater than its integer value: with a limit of 50, speed 50 keeps it hidden and 51
            // shows it. Enter and exit both take 200 ms with linear easing, anchored at the bottom
            // edge and with clipping off.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Qualified so the plain overload is used rather than the ColumnScope one
                androidx.compose.animation.AnimatedVisibility(
                    visible = speedInfo.maxSpeed != null && speedInfo.currentSpeed > speedInfo.maxSpeed!!.toInt(),
                    modifier = Modifier,
                    enter = expandVertically(
                        animationSpec = tween(200, easing = LinearEasing),
                        expandFrom = Alignment.Bottom,
                        clip = false),
                    exit = shrinkVertically(
                        animationSpec = tween(200, easing = LinearEasing),
                        shrinkTowards = Alignment.Bottom,
                        clip = false),
                    label = "",
                ) {
                    // Content is still composed while the exit animation runs, so if maxSpeed has
                    // become null by then the strip shows an empty string instead of failing.
                    Text(
                        text = speedInfo.maxSpeed?.toString() ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .background(CalbevanTheme.colors.surface.negativeLight),
                        color = CalbevanTheme.colors.content.negative,
                        textAlign = TextAlign.Center,
                        style = CalbevanTheme.typography.headline.small
                    )
                }
                // Both texts sit at the box centre and are separated only by graphicsLayer
                // offsets, which move drawing without changing layout, so the box height comes
                // from the taller text plus the vertical p8 padding.
                Box(modifier = Modifier.padding(vertical = CalbevanTheme.paddings.p8), contentAlignment = Alignment.Center) {
                    Text(
                        text = "${speedInfo.currentSpeed}",
                        modifier = Modifier.graphicsLayer {
                            // Lifts the number 5 dp above the centre.
                            translationY -= 5.dp.toPx()
                        },
                        color = CalbevanTheme.colors.content.primary,
                        textAlign = TextAlign.Center,
                        style = CalbevanTheme.typography.headline.small
                    )
                    Text(
                        text = stringResource(BellazaStrings.bellaza_km_per_hr),
                        modifier = Modifier.graphicsLayer {
                            // Drops the unit label 14 dp below the centre so it sits under the
                            // number, drawn at 30% opacity.
                            translationY += 14.dp.toPx()
                        },
                        color = CalbevanTheme.colors.content.primary.copy(alpha = 0.3f),
                        style = CalbevanTheme.typography.body.xSmall
                    )
                }
            }
        }
    }
}
