/*
 * Shows two banners side by side in one row, each taking equal width and clipped to the theme's 16
 * rounded shape, with an 8 dp gap between them. NarrowSmallBannerShimmer lays out the same row as
 * a loading placeholder, with two fixed-height shimmer blocks. SmallComponent picks the image or
 * text renderer by the banner's subtype and sends that banner to the shared onClick.
 */
package app.banners.narrowsmall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.banner.ImageBanner
import app.theme2.GalrotixTheme
import superapp.banners.Banner2
import unnamed.Shimmer

@Composable
fun NarrowSmallBannerComposable(
    bannerFirst: Banner2,
    bannerSecond: Banner2,
    onClick: (Banner2) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Both children use weight 1f, so each gets half of the width left after the single 8 dp gap;
    // on a 328 dp row that is 160 dp each.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        SmallComponent(
            modifier = Modifier
                .weight(1f)
                .clip(GalrotixTheme.shapes.round16),
            banner = bannerFirst,
            onClick = onClick,
        )

        SmallComponent(
            modifier = Modifier
                .weight(1f)
                .clip(GalrotixTheme.shapes.round16),
            banner = bannerSecond,
            onClick = onClick,
        )
    }
}

@Composable
fun NarrowSmallBannerShimmer(
    modifier: Modifier = Modifier,
) {

    // Spacing and weights match the banner row, so the placeholder takes the same place as the
    // loaded content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Shimmer(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            shape = GalrotixTheme.shapes.round16,
            height = 150.dp,
            color = GalrotixTheme.colors.surface.disable,
            highlightColor = GalrotixTheme.colors.surface.tertiary,
        )
        Shimmer(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            shape = GalrotixTheme.shapes.round16,
            height = 150.dp,
            color = GalrotixTheme.colors.surface.disable,
            highlightColor = GalrotixTheme.colors.surface.tertiary,
        )
    }
}

@Composable
fun SmallComponent(modifier: Modifier, banner: Banner2, onClick: (Banner2) -> Unit) {
    // Each branch wraps onClick in a lambda that passes its own banner, so the caller can tell
    // which of the two was tapped.
    when(banner) {
        is Banner2.ImageOnlyBanner -> ImageBanner(
            banner = banner,
            onClick = { onClick(banner) },
            modifier = modifier,
        )
        is Banner2.TextBanner -> NarrowSmallTextBanner(
            banner = banner,
            onClick = { onClick(banner) },
            modifier = modifier,
        )
    }
}
