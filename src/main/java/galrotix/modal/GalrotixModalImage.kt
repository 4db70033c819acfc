/*
 * Sealed set of modal header images, each of which draws itself when invoked as a composable by
 * emitting a leading spacer, its visual and a trailing spacer into the caller's layout. Callers
 * hold one value and simply call it, so the spacing around the picture comes with the chosen
 * variant rather than from the caller. Illustration hands drawing to an IllustrationModalImage,
 * Default shows a fixed-size image, and Spot places a tinted icon on a circular colored
 * background.
 */
package galrotix.modal

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.designsystem.extension.testTag
import designsystem.icons.AppIcon
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme

import taxi.tap30.passenger.compose.designsystem.components.modal.IllustrationModalImage

sealed class GalrotixModalImage {

    /**
     * Operator invoke lets a holder call the value like a composable function, for example
     * image(), and each subclass decides its own spacers and content.
     */
    @Composable
    abstract operator fun invoke()

    @Immutable
    class Illustration(
        val modalImage: IllustrationModalImage
    ) : GalrotixModalImage() {
        @Composable
        override fun invoke() {
            // No leading spacer here, unlike Default and Spot, so the illustration starts flush at
            // the top and only a 16 spacer follows it.
            modalImage()
            GalrotixSpacer(SpacerSize.Type16)
        }
    }

    @Immutable
    class Default(
        val icon: AppIcon,
        val contentDescription: String? = null,
    ) : GalrotixModalImage() {

        /**
         * Secondary constructor wraps a plain ImageVector in AppIcon so callers need not build one
         * themselves.
         */
        constructor(
            icon: ImageVector,
            contentDescription: String? = null
        ) : this(AppIcon(icon), contentDescription)

        @Composable
        override fun invoke() {
            GalrotixSpacer(SpacerSize.Type24)
            // A fixed 64dp size with FillWidth scales the vector to the box width, and the
            // "ModalImage" test tag lets UI tests locate it.
            Image(
                imageVector = icon.galrotixIconItem,
                contentDescription = contentDescription,
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.Center,
                modifier = Modifier
                    .size(64.dp)
                    .testTag(
                        tag = "ModalImage"
                    ),
            )
            GalrotixSpacer(SpacerSize.Type12)
        }
    }

    @Immutable
    class Spot(
        val backgroundSize: Dp,
        val icon: ImageVector,
        val iconSize: Dp? = null,
        val tint: Color,
        val backgroundColor: Color,
        val contentDescription: String? = null,
    ) : GalrotixModalImage() {
        @Composable
        override fun invoke() {
            GalrotixSpacer(SpacerSize.Type24)
            // Clip comes before background so the fill is painted only inside the circle shape;
            // reversing the two would paint a square.
            Box(
                modifier = Modifier
                    .size(backgroundSize)
                    .clip(GalrotixTheme.shapes.circle)
                    .background(backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = iconSize?.let { Modifier.size(it) } ?: Modifier,
                    painter = rememberVectorPainter(icon),
                    contentDescription = contentDescription,
                    tint = tint
                )
            }
            GalrotixSpacer(SpacerSize.Type16)
        }
    }
}
