/*
 * Renders an image-only banner as a full-width network image of fixed height (148 dp by default),
 * drawn over the banner's background colour. Taps reach the caller's onClick only when the banner
 * reports itself clickable. The image is cropped and anchored to the bottom-end corner.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.mirrorBasedOnLocale
import superapp.banners.Banner2

@Composable
fun ImageBanner(
    banner: Banner2.ImageOnlyBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 148.dp,
) {
    // The caller's modifier is applied first, then mirrorBasedOnLocale, sizing, background and the
    // click handler. If the banner's clickable flag is false, taps are ignored even though onClick
    // is still passed in.
    NetworkImage(
        model = banner.imageUrl,
        modifier = modifier
            .mirrorBasedOnLocale()
            .fillMaxWidth()
            .height(height)
            .background(banner.getBackgroundColor())
            .clickable(enabled = banner.clickable, onClick = onClick),
        imageOptions = remember {
            // This remember call has no keys, so the same ImageOptions instance is kept across
            // recompositions instead of being rebuilt each time.
            ImageOptions(alignment = Alignment.BottomEnd, contentScale = ContentScale2.Crop)
        },
    )
}
