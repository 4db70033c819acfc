/*
 * Plays a one-time warning animation: a red ring sweeps closed around a centered warning icon,
 * then the icon fades in. One coroutine runs the sweep and then the fade. The ring helper draws an
 * arc whose sweep angle is the live value of the first animation.
 */
package app.ui.animatedicon

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.text3.ColorPalette.red400
import app.theme2.GalrotixTheme

@Composable
fun AnimatedExclamationCircle(modifier: Modifier = Modifier) {
    // remember keeps both Animatables across recompositions, so a recomposition mid-animation
    // continues from the current value.
    val rotation = remember { Animatable(0f) }
    val alpha = remember { Animatable(0f) }
    // Runs once per entry into composition. The two tweens run one after the other because
    // animateTo suspends, and each starts after a 100 ms delay.
    LaunchedEffect(Unit) {
        rotation.animateTo(360f, tween(500, 100, FastOutSlowInEasing))
        alpha.animateTo(1f, tween(500, 100, LinearOutSlowInEasing))
    }
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The icon starts fully transparent and only becomes visible during the second animation.
        Icon(
            GalrotixTheme.icons.filled.warn1,
            "",
            modifier = Modifier.size(28.dp),
            tint = red400.copy(alpha.value)
        )
        Canvas(
            modifier = Modifier.size(56.dp),
        ) {
            // Reading the value inside the Canvas lambda invalidates only drawing on each frame.
            drawExclamationRing(rotation, this)
        }
    }
}

private fun drawExclamationRing(
    rotation: Animatable<Float, AnimationVector1D>,
    canvas: DrawScope
) {
    val stroke = with(canvas) { 3.dp.toPx() }
    val halfStroke = stroke / 2
    // Inset the arc by half the stroke so it is not clipped at the canvas edges
    val topLeft = Offset(halfStroke, halfStroke)
    // Width and height shrink by one full stroke, half on each side. For example, a 6 px stroke on
    // a 112 px canvas leaves a 106 px square.
    val rectSize = Rect(
        topLeft,
        Size(
            canvas.size.width - stroke,
            canvas.size.height - stroke
        )
    )
    // A sweep of 0 draws nothing. The arc starts at the bottom of the ring and closes into a full
    // ring at 360. useCenter false keeps the shape open rather than a filled wedge.
    canvas.drawArc(
        color = red400,
        startAngle = 90f,
        sweepAngle = rotation.value,
        useCenter = false,
        topLeft = rectSize.topLeft,
        size = rectSize.size,
        style = Stroke(
            width = stroke,
            cap = StrokeCap.Square,
        )
    )
}
