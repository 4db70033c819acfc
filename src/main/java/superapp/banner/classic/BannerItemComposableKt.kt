/*
 * Renders a Banner2 by choosing the composable that matches its subtype. It also supplies a
 * loading placeholder and a modifier that share the same round12 corner shape.
 */
package superapp.banner.classic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.banner.ImageBanner
import app.banner.TextBanner
import app.theme2.GalrotixTheme
import unnamed.Shimmer
import superapp.banners.Banner2

/**
 * The when is this function's value, so it must cover every Banner2 subtype, and each new subtype
 * needs a branch here.
 */
@Composable
fun BannerItemComposable(
    banner: Banner2,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = when (banner) {
    is Banner2.ImageOnlyBanner -> ImageBanner(
        banner = banner,
        onClick = onClick,
        modifier = modifier,
    )

    is Banner2.TextBanner -> TextBanner(
        banner = banner,
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * This placeholder has a fixed 150.dp height.
 */
@Composable
fun DefaultBannerShimmer(modifier: Modifier = Modifier) =
    Shimmer(
        modifier = modifier,
        shape = GalrotixTheme.shapes.round12,
        height = 150.dp,
        color = GalrotixTheme.colors.surface.disable,
        highlightColor = GalrotixTheme.colors.surface.tertiary
    )

@Composable
fun Modifier.classicBannerStyle(banner: Banner2): Modifier = run {
    // Full-width banners get the receiver modifier back unchanged, and all others are clipped to
    // round12.
    if (banner.isFullWidth)
        this
    else
        clip(GalrotixTheme.shapes.round12)
}
