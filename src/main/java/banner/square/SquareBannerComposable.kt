/*
 * Lays out two banners side by side in equal-width, rounded cells, with a matching loading row of
 * two shimmer blocks. SquareBannerComposable passes each banner to SmallComponent. SmallComponent
 * picks a renderer by the banner's subtype and wraps the shared click callback so it receives the
 * tapped banner.
 */
package banner.square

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
import superapp.banners.Banner2.ImageOnlyBanner
import superapp.banners.Banner2.TextBanner
import unnamed.Shimmer

@Composable
fun SquareBannerComposable(
    bannerFirst: Banner2,
    bannerSecond: Banner2,
    onClick: (Banner2) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // Both children have weight 1f, so they split the width left after the 8dp gap equally.
        // The clip is applied to the cell, so its content draws with rounded corners.
        SmallComponent(
            Modifier
                .weight(1f)
                .clip(GalrotixTheme.shapes.round12),
            bannerFirst,
            onClick,
        )
        SmallComponent(
            Modifier
                .weight(1f)
                .clip(GalrotixTheme.shapes.round12),
            bannerSecond,
            onClick,
        )
    }
}

@Composable
fun SquareBannerShimmer(modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // Each placeholder fills the row's height and has a fixed height of 150dp. It uses the
        // same round12 shape as the banner cells.
        Shimmer(
            Modifier
                .weight(1f)
                .fillMaxHeight(),
            shape = GalrotixTheme.shapes.round12,
            height = 150.dp,
            color = GalrotixTheme.colors.surface.disable,
            highlightColor = GalrotixTheme.colors.surface.tertiary,
        )
        Shimmer(
            Modifier
                .weight(1f)
                .fillMaxHeight(),
            shape = GalrotixTheme.shapes.round12,
            height = 150.dp,
            color = GalrotixTheme.colors.surface.disable,
            highlightColor = GalrotixTheme.colors.surface.tertiary,
        )
    }
}

@Composable
fun SmallComponent(modifier: Modifier, banner: Banner2, onClick: (Banner2) -> Unit) {
    // A banner of any other subtype matches no branch and renders nothing. Each lambda passes the
    // matched banner back to onClick.
    when (banner) {
        is ImageOnlyBanner -> ImageBanner(
            banner, { onClick(banner) }, modifier, height = 120.dp,
        )

        is TextBanner -> SquareTextBanner(banner, { onClick(banner) }, modifier)
    }
}
