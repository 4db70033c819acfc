/*
 * Draws an incentive strip: a top-rounded row with an optional icon, a localized title and an
 * optional pill button, with a horizontal shimmer laid over its top 55dp. The whole box is drawn
 * through an offscreen layer at the caller's alpha, and the shimmer also goes through its own
 * layer at a fixed 204/255. Two private helpers pick the background brush and title color from the
 * strip type. For SurpriseElement, the background also depends on whether button text is present.
 * The preview renders a shared lambda inside the passenger preview theme.
 */
package ridepreview.incentive

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.designsystem.extension.testTag
import app.compose.component.HorizontalShimmer
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.theme.brushEnd
import app.ui.theme.brushStart
import app.view.util.isNotNull
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import ridepreview.incentive2.IncentiveQuestStripType
import ridepreview.incentive2.IncentiveStripUIModel

/**
 * Renders the strip from the model and forwards button taps to onButtonClick. The alpha argument
 * fades the icon, title, button and shimmer together.
 */
@Composable
fun IncentiveStrip(
    data: IncentiveStripUIModel,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    alpha: Float = 1f
) {
    // Box stacks the shimmer over the row, and the shimmer is declared last so it draws on top.
    Box(
        modifier = modifier.drawWithContent {
            // Maps the 0..1 alpha to a paint alpha, where toInt truncates. For example, 0.5 gives
            // 127.5, which becomes 127. An input of 1.5 gives 382, which is clamped to 255, and a
            // negative input is clamped to 0.
            val alphaInt: Int = (alpha * 255)
                .toInt()
                .coerceIn(0, 255)

            // The Android canvas is needed because saveLayer takes a Paint whose alpha is applied
            // when the layer merges.
            val canvas: Canvas = drawContext.canvas.nativeCanvas

            // A layer paint applies one alpha to the composited result. Because of this, the
            // shimmer and the row beneath it fade as a single image rather than showing through
            // each other.
            val paint: Paint = Paint().apply {
                this.alpha = alphaInt
            }

            /** Create new transparent layer for drawing child with alpha */
            canvas.saveLayer(
                null,
                paint
            )

            /** Child will be drawn here **/
            drawContent()

            /** Restore canvas. Layer will be merged */
            canvas.restore()
        },
        contentAlignment = Alignment.TopStart
    ) {
        // The clip comes before background so the gradient follows the top-rounded shape. The two
        // padding calls add up, so the bottom padding is padding4 plus padding8.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.topRound20)
                .background(getBackgroundGradiant(data.type, data.buttonText.isNotNull()))
                .padding(
                    horizontal = GalrotixTheme.paddings.padding12,
                    vertical = GalrotixTheme.paddings.padding4
                )
                .padding(bottom = GalrotixTheme.paddings.padding8),
            horizontalArrangement = if (data.type == IncentiveQuestStripType.SurpriseElement) Arrangement.Start else Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Start Icon
            data.startIcon?.let {
                // The empty contentDescription gives the icon no spoken label.
                Image(
                    painter = painterResource(it),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("IncentiveStripIcon")
                )
            }

            //Title
            Text(
                text = data.title.value.localized(),
                color = getTitleColor(data.type),
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding4,
                        vertical = GalrotixTheme.paddings.padding8)
                    .testTag("IncentiveStripText"),
                style = GalrotixTheme.typography.label.small,
            )

            //Button
            data.buttonText?.let {
                // The weighted spacer takes all leftover width and pushes the button to the end.
                // It exists only when buttonText is set, so the SurpriseElement start arrangement
                // or the centered arrangement applies only to rows without a button.
                Spacer(Modifier.weight(1f))
                // When isLoading is true, the button is put into its Loading state instead of
                // Enabled.
                GalrotixButton(
                    type = ButtonType.Elevated,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(
                        title = it.value.localized(),
                    ),
                    modifier = Modifier.testTag("IncentiveStripButton"),
                    contentColor = GalrotixTheme.colors.content.primary,
                    onClick = onButtonClick,
                    state = if (data.isLoading) ButtonState.Loading else ButtonState.Enabled
                )
            }

        }

        //Shimmer
        HorizontalShimmer(
            width = 420.dp,
            height = 55.dp,
            gradientWidth = 420.dp,
            shape = GalrotixTheme.shapes.round12,
            highlightColor = if (data.type == IncentiveQuestStripType.BackToBack) ColorPalette.green100 else Color.White,
            baseColor = Color.Transparent,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .height(55.dp)
                .drawWithContent {
                    val alpha = 204 // 0.8 opacity (204/255)
                    val alphaInt = alpha.coerceIn(0, 255)

                    val canvas = this.drawContext.canvas.nativeCanvas

                    val paint = Paint().apply {
                        this.alpha = alphaInt
                    }

                    // This layer sits inside the outer one, so the opacities multiply. For
                    // example, a caller alpha of 0.5 leaves the shimmer at about 0.8 × 0.5 = 0.4.
                    canvas.saveLayer(null, paint)
                    this.drawContent()
                    canvas.restore()
                }
        )
    }
}

/**
 * Renders the preview under the fa locale.
 */
@Preview(locale = "fa")
@Composable
fun PreviewIncentiveStrip() {
    PassengerPreviewTheme {
        Column(content = IncentiveStripComposables.incentiveStripLambda)
    }
}

/**
 * Only the SurpriseElement branch reads hasButtonText, and every other type maps to a fixed theme
 * surface gradient. The when is used as a returned expression with no else branch, so a new strip
 * type needs its own branch here.
 */
@Composable
private fun getBackgroundGradiant(type: IncentiveQuestStripType, hasButtonText: Boolean): Brush {
    return when(type){
        IncentiveQuestStripType.SurpriseElement ->{
            if(hasButtonText){
                // With startX at positive infinity and endX at 0, the gradient runs from the right
                // edge to the left. As a result, the first color in the list sits on the right.
                Brush.horizontalGradient(
                    colors = listOf(
                        MaterialTheme.colors.brushStart,
                        MaterialTheme.colors.brushEnd
                    ),
                    startX = Float.POSITIVE_INFINITY,
                    endX = 0.0f
                )
            }else{
                // This is the no-button variant and uses the same right-to-left direction as the
                // branch above.
                Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xF00858C3),
                        Color(0xFF0058C4),
                    ),
                    startX = Float.POSITIVE_INFINITY,
                    endX = 0.0f
                )
            }

        }
        IncentiveQuestStripType.Classic -> GalrotixTheme.colors.surfaceGradient.blue
        IncentiveQuestStripType.EvraLio -> GalrotixTheme.colors.surfaceGradient.gold
        IncentiveQuestStripType.BackToBack -> GalrotixTheme.colors.surfaceGradient.green
    }
}

/**
 * SurpriseElement uses the onInverse content color, and every other type uses primary.
 */
@Composable
private fun getTitleColor(type: IncentiveQuestStripType): Color{
    return when(type){
        IncentiveQuestStripType.SurpriseElement -> GalrotixTheme.colors.content.onInverse
        else -> GalrotixTheme.colors.content.primary
    }
}
