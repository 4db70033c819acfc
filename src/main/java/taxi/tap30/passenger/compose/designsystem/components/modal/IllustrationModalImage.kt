/*
 * Models the picture area of an illustration modal as a closed set of variants, each of which
 * draws itself when called as a composable function. A caller builds one variant with its painter
 * or URL and sizes, then calls the instance inside composition, so a modal can hold a single value
 * and render whichever form it carries. Two variants draw local painters and three load a URL
 * through RemoteImage. Heights and colours come from constructor arguments, but each variant fixes
 * its own content scale and alignment.
 */
package taxi.tap30.passenger.compose.designsystem.components.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2 as ImageContentScale
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.text3.ColorPalette.yellow300 as Yellow300
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme

/**
 * Sealed, so every subclass is declared in this file and a `when` over an instance can cover all
 * variants without an else branch.
 */
sealed class IllustrationModalImage {

    /*
    * Used to show background image with specific height
    * based on specifications.
    * */
    @Immutable
    class ResourceWithBackground(
        val painter: Painter,
        val contentDescription: String? = null,
        val imageHeight: Dp,
        val boxHeight: Dp,
        val backgroundColor: Color = Yellow300,
    ) : IllustrationModalImage() {
        @Composable
        override fun invoke() {
            // The box height is fixed and the image is anchored to the bottom, so any height left
            // over shows the background colour above the image. For example, a boxHeight of 200 dp
            // with an imageHeight of 160 dp leaves a 40 dp coloured band on top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(boxHeight)
                    .background(backgroundColor),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // FillHeight scales the painter to imageHeight and keeps its aspect ratio, so the
                // width follows from the painter's proportions rather than from the box width.
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.height(imageHeight),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }

    /*
    * Used to show drawable image
    * */
    @Immutable
    class Resource(
        val painter: Painter,
        val contentDescription: String? = null,
    ) : IllustrationModalImage() {
        @Composable
        override fun invoke() {
            // The image's height follows from the aspect ratio. For example, a 300 by 150 painter
            // stretched to a 360 dp width is drawn 180 dp tall.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }

    /*
    * Used to show image with specific height,
    * based on specifications.
    * */
    @Immutable
    class BannerUrlImage(
        val imageUrl: String,
        val contentDescription: String? = null,
        val boxHeight: Dp,
        val maxHeight: Dp,
        val backgroundColor: Color = Color.Transparent,
    ) : IllustrationModalImage() {
        @Composable
        override fun invoke() {
            // heightIn keeps the box at least boxHeight tall even while the remote image is still
            // empty, and caps a tall image at maxHeight.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(
                        min = boxHeight,
                        max = maxHeight,
                    )
                    .background(backgroundColor),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The child's own align(Center) overrides the box's BottomCenter, so the image is
                // centred vertically when the box is taller. The tertiary surface colour fills the
                // image's bounds beneath what RemoteImage draws, and Crop fills those bounds by
                // cutting off overflow.
                RemoteImage(
                    imageModel = { imageUrl },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.Center)
                        .background(GalrotixTheme.colors.surface.tertiary),
                    options = ImageOptions(
                        contentDescription = contentDescription,
                        contentScale = ImageContentScale.Crop,
                    ),
                )
            }
        }
    }

    /*
    * Used to show url image (remote image)
    * */
    @Immutable
    class UrlImage(
        val imageUrl: String,
        val contentDescription: String? = null,
        val modifier: Modifier = Modifier.fillMaxWidth(),
    ) : IllustrationModalImage() {
        @Composable
        override fun invoke() {
            // The caller's modifier sizes the wrapping box, not the image. Its default fills the
            // width and is created once per instance.
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                RemoteImage(
                    imageModel = { imageUrl },
                    options = ImageOptions(
                        contentDescription = contentDescription,
                        contentScale = ImageContentScale.FillWidth,
                    ),
                )
            }
        }
    }

    class UrlImageWithDefaultSize(
        val imageUrl: String,
        val contentDescription: String? = null,
    ) : IllustrationModalImage() {
        /**
         * This emits three children with no wrapping layout, so they are arranged by whatever
         * layout calls invoke.
         */
        @Composable
        override fun invoke() {
            HaminSpacer(SpacerSize.Type24)
            RemoteImage(
                imageModel = { imageUrl },
                modifier = Modifier.size(64.dp),
                options = ImageOptions(
                    contentDescription = contentDescription,
                    contentScale = ImageContentScale.FillWidth,
                ),
            )
            HaminSpacer(SpacerSize.Type12)
        }
    }

    /**
     * As an operator, this lets callers write image() in composable code, and every variant must
     * override it with a composable body.
     */
    @Composable
    abstract operator fun invoke()
}
