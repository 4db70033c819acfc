/*
 * Draws a pill-shaped promotion row with an icon that is always shown, plus a text and button that
 * slide in or out with isVisible. An infinite transition moves a light band across the outer pill,
 * and the band is drawn only while isVisible is true. The band is painted behind a padding2 inset
 * and an inner filled pill, so it shows only in the thin rim between the two pills.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp
import app.designsystem.extension.UrlImage
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize

@Composable
fun BnplPromotionCard(
    icon: String,
    text: String,
    buttonLabel: String,
    containerColor: Color,
    shimmerColor: Color,
    buttonState: ButtonState,
    onClick: () -> Unit,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    // The transition is remembered, so the sweep keeps its phase across recompositions. It keeps
    // running while isVisible is false; only the drawing is skipped.
    val infiniteTransition = rememberInfiniteTransition()
    // shimmerProgress runs from -1 to 1, then jumps back to -1 for the next sweep.
    val shimmerProgress by infiniteTransition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 3000,  // 3 seconds per sweep
                delayMillis = 1000,  // 1 second pause between sweeps
            ),
            repeatMode = RepeatMode.Restart,
        ),
    )

    // Modifier order matters here. drawBehind comes before padding2, the inner clip and the
    // background, so the background later covers the middle and the band stays visible only in the
    // padding2 rim. The first clip keeps the band inside the outer pill.
    Row(
        modifier = modifier
            .clip(GalrotixTheme.shapes.pill)
            .drawBehind {
                if (isVisible) {
                    val gradientWidth = size.width / 3
                    // The band is one third of the width and moves right to left. With width 300,
                    // gradientWidth is 100: progress -1 gives 300..400, just off the right edge; 0
                    // gives 100..200; and 1 gives -100..0, just off the left edge. So each sweep
                    // starts and ends out of view.
                    val startX = gradientWidth - (size.width - gradientWidth) * shimmerProgress
                    val endX = startX + gradientWidth

                    // The gradient spans exactly the band, fading from transparent to half-alpha
                    // shimmerColor at the centre and back to transparent.
                    val shimmerBrush = Brush.horizontalGradient(
                        colors = listOf(
                            Color.Transparent,
                            shimmerColor.copy(alpha = 0.5f),
                            Color.Transparent,
                        ),
                        startX = startX,
                        endX = endX,
                    )

                    // Clip to only draw within the shimmer area
                    clipRect(
                        left = startX,
                        top = 0f,
                        right = endX,
                        bottom = size.height,
                        clipOp = ClipOp.Intersect,
                    ) {
                        // drawRect fills the whole size, but the enclosing clipRect limits the
                        // painted pixels to startX..endX.
                        drawRect(brush = shimmerBrush)
                    }
                }
            }
            .padding(GalrotixTheme.paddings.padding2)
            .clip(GalrotixTheme.shapes.pill)
            .background(containerColor)
            .padding(GalrotixTheme.paddings.padding8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon sits outside AnimatedVisibility, so it stays on screen when the rest of the
        // card collapses.
        UrlImage(
            icon,
            Modifier.size(32.dp),
        )
        // Enter waits 200 ms, then grows from the start edge over 400 ms. Exit begins shrinking
        // toward the start at once, so the row collapses onto the icon.
        AnimatedVisibility(
            visible = isVisible,
            enter = expandHorizontally(
                animationSpec = tween(400, delayMillis = 200),
                expandFrom = Alignment.Start,
            ),
            exit = shrinkHorizontally(
                animationSpec = tween(400),
                shrinkTowards = Alignment.Start,
            ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This empty Spacer has no size of its own, so padding8 on each side gives it a
                // fixed width of twice that padding.
                Spacer(
                    Modifier.padding(GalrotixTheme.paddings.padding8),
                )
                Text(
                    text = text,
                    color = GalrotixTheme.colors.content.secondary,
                    style = GalrotixTheme.typography.body.medium,
                )
                // weight(1f) takes the width left over in the full-width row, which pushes the
                // button to the end edge.
                Spacer(
                    Modifier
                        .padding(GalrotixTheme.paddings.padding8)
                        .weight(1f),
                )
                GalrotixButton(
                    type = ButtonType.Elevated,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(title = buttonLabel),
                    onClick = onClick,
                    state = buttonState,
                )
            }
        }
    }
}
