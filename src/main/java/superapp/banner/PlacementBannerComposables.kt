/*
 * Provides a reusable composable slot that draws a banner image from a URL inside a Box, sized to
 * the box, scaled to fill its width and anchored bottom-end.
 */
package superapp.banner

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage

object PlacementBannerComposables {

    /**
     * The URL goes to RemoteImage as a lambda, not a value, and matchParentSize fits the image to
     * the enclosing Box without taking part in that Box's own measurement.
     */
    val placementBannerImage: @Composable BoxScope.(String) -> Unit = { imageUrl: String ->

        RemoteImage(
            { imageUrl },
            Modifier.matchParentSize(),
            ImageOptions(
                contentScale = ContentScale2.FillWidth,
                alignment = Alignment.BottomEnd
            )
        )
    }

}
