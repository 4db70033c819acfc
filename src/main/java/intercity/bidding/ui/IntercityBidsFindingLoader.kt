/*
 * Draws a remote icon in an 84 dp circle, ringed by a 100 dp quarter arc that spins forever. An
 * infinite transition drives the angle, which only the arc reads; the icon never moves.
 */
package intercity.bidding.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.designsystem.extension.RemoteImage
import app.text3.ColorPalette
import app.theme2.GalrotixTheme

@Composable
fun IntercityBidsFindingLoader(
    serviceIconUrl: String,
    modifier: Modifier = Modifier,
) {
    // Remembered, so recomposition keeps the running animation rather than restarting it.
    val transition = rememberInfiniteTransition(label = "bidsLoader")
    // Linear easing over 1200 ms gives one steady turn per 1.2 s, and 360 wraps seamlessly to 0.
    val rotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
        ),
        label = "bidsLoaderRotation",
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Padding after clip and background keeps the filled circle at 84 dp while the image
        // shrinks to 60 dp (12 dp per side).
        RemoteImage(
            { serviceIconUrl },
            Modifier
                .size(84.dp)
                .clip(GalrotixTheme.shapes.circle)
                .background(GalrotixTheme.colors.surface.secondary)
                .padding(12.dp),
        )

        // Progress stays fixed at 0.25, a quarter arc, so only the rotation makes it move; 100 dp
        // leaves 8 dp per side around the icon.
        CircularProgressIndicator(
            progress = { 0.25f },
            modifier = Modifier
                .size(100.dp)
                .rotate(rotation.value),
            color = ColorPalette.blue400,
            trackColor = GalrotixTheme.colors.surface.secondary,
            strokeCap = StrokeCap.Round,
        )
    }
}
