/*
 * Models the images a modal can show as a sealed type whose subclasses draw themselves when
 * invoked from a composable. Spot draws a circle in the background color, sized by backgroundSize,
 * with a tinted icon centered on it. A 24-token spacer is emitted before it and a 16-token spacer
 * after, so the spacing comes with the image.
 */
package ui.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.designsystem.spacer.CalbevanSpacer
import app.designsystem.spacer.SpacingToken
import app.resources.compose.painterResource
import app.shapes.CalbevanTheme
import dev.icerock.moko.resources.ImageResource as DrawableResource

sealed class ModalImage {

    /**
     * Called like a function during composition, and each subclass emits its own layout.
     */
    @Composable
    abstract operator fun invoke()

    /**
     * Marked immutable so Compose can skip recomposition when equal inputs come in.
     */
    @Immutable
    class Spot(
        val backgroundSize: Dp,
        val icon: DrawableResource,
        val iconSize: Dp? = null,
        val tint: Color,
        val backgroundColor: Color,
        val contentDescription: String? = null
    ) : ModalImage() {

        @Composable
        override fun invoke() {
            CalbevanSpacer(SpacingToken.Type24)
            Box(
                modifier = Modifier
                    .size(backgroundSize)
                    .clip(CalbevanTheme.shapes.circle)
                    .background(backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                // If iconSize is null, the icon keeps Icon's default sizing. If it is given, the
                // icon is forced to a square of that size inside the circle.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = contentDescription,
                    modifier = Modifier.then(
                        if (iconSize != null) Modifier.size(iconSize) else Modifier
                    ),
                    tint = tint
                )
            }
            CalbevanSpacer(SpacingToken.Type16)
        }
    }
}
