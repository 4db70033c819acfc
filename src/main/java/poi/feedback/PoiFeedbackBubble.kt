/*
 * Draws a rounded card with a centered message above two thumb icon pills, and reports a tap on
 * either pill through its own callback. FeedbackBubble builds the card, FeedbackActions lays out
 * the two pills in a row with the variant's background color, and FeedbackPill draws each
 * clickable pill. The scale comes in as a lambda and is read only inside the graphics layer block
 * through applyScaleLayer, so a state read there is picked up in the layer step rather than during
 * composition.
 */
package poi.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.compose.designsystem.R

// Scales the bubble from its bottom center.
private val bubbleTransformOrigin = TransformOrigin(pivotFractionX = 0.5f, pivotFractionY = 1f)

@Composable
internal fun FeedbackBubble(
    text: String,
    scale: () -> Float,
    variant: FeedbackBubbleVariant,
    onThumbUp: () -> Unit,
    onThumbDown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .graphicsLayer { applyScaleLayer(scale = scale, scope = this) }
            .shadow(
                elevation = GalrotixTheme.elevations.elevation12,
                shape = GalrotixTheme.shapes.round24,
                ambientColor = variant.shadowColor,
                spotColor = variant.shadowColor,
            )
            .background(
                color = GalrotixTheme.colors.surface.primary,
                shape = GalrotixTheme.shapes.round24,
            )
            .padding(all = GalrotixTheme.paddings.padding16),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(space = GalrotixTheme.paddings.padding8),
    ) {
        Text(
            text = text,
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.medium,
        )
        FeedbackActions(
            color = variant.backgroundColor,
            onThumbUp = onThumbUp,
            onThumbDown = onThumbDown,
        )
    }
}

@Composable
private fun FeedbackActions(
    color: Color,
    onThumbUp: () -> Unit,
    onThumbDown: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tint is read once and shared by both pills, so the two icons always match the message
    // text color.
    val tint = GalrotixTheme.colors.content.primary
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(space = GalrotixTheme.paddings.padding8),
        verticalAlignment = Alignment.Top,
    ) {
        FeedbackPill(
            painter = painterResource(id = R.drawable.ic_thumb_up),
            tint = tint,
            backgroundColor = color,
            onClick = onThumbUp,
        )
        FeedbackPill(
            painter = painterResource(id = R.drawable.ic_thumb_down),
            tint = tint,
            backgroundColor = color,
            onClick = onThumbDown,
        )
    }
}

private fun applyScaleLayer(
    scale: () -> Float,
    scope: GraphicsLayerScope,
) {
    // The lambda is called each time the layer block runs. For example, 0.5 halves the width and
    // the height, and the bottom-center origin keeps the bottom edge in place while the top moves
    // down toward it.
    val currentScale = scale()
    scope.scaleX = currentScale
    scope.scaleY = currentScale
    scope.transformOrigin = bubbleTransformOrigin
}

@Composable
private fun FeedbackPill(
    painter: Painter,
    tint: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before clickable and background, so the touch ripple and the fill both stay
    // inside the pill. A circle shape on an 88 by 40 box gives a pill with fully rounded ends.
    Box(
        modifier = modifier
            .size(width = 88.dp, height = 40.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .background(color = backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painter,
            contentDescription = null,
            tint = tint,
        )
    }
}
