package app.banner.narrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ImageBanner
import app.theme2.GalrotixTheme
import superapp.banners.Banner2
import unnamed.Shimmer

/**
 * Entry point composable for displaying narrow-type banners.
 *
 * This function acts as a router/dispatcher that selects the appropriate banner
 * composable based on the banner type. It follows the component selection strategy
 * where different banner types are handled by specialized components.
 *
 */
@Composable
fun NarrowBannerComposable(
    banner: Banner2,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both branches get the same onClick and modifier, so callers handle clicks and layout the
    // same way for either banner type.
    when (banner) {
        is Banner2.ImageOnlyBanner -> ImageBanner(
            banner = banner,
            onClick = onClick,
            modifier = modifier,
        )

        is Banner2.TextBanner -> NarrowTextBanner(
            banner = banner,
            onClick = onClick,
            modifier = modifier,
        )
    }
}

/**
 * Skeleton loading placeholder for narrow banners.
 *
 * Shimmer effect is applied to give visual feedback during loading.
 */
@Composable
fun NarrowBannerShimmer(modifier: Modifier = Modifier) {
    // Placeholder height is fixed at 150.dp, so it does not depend on any loaded banner.
    Shimmer(
        shape = GalrotixTheme.shapes.round12,
        modifier = modifier,
        height = 150.dp,
        color = GalrotixTheme.colors.surface.disable,
        highlightColor = GalrotixTheme.colors.surface.tertiary,
    )
}
