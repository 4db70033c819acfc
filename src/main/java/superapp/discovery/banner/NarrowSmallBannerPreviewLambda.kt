/*
 * Passes two banners, the click callback and the item modifier unchanged to
 * NarrowSmallBannerComposable, adding no layout or state of its own.
 */
package superapp.discovery.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banners.narrowsmall.NarrowSmallBannerComposable
import superapp.banners.Banner2

@Composable
fun NarrowSmallBannerPreviewLambda(
    first: Banner2,
    second: Banner2,
    onClick: (Banner2) -> Unit,
    itemModifier: Modifier
) {
    NarrowSmallBannerComposable(first, second, onClick, itemModifier)
}
