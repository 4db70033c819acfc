/*
 * Passes both banners, the click callback and the item modifier unchanged, in that order, to
 * SquareBannerComposable, with no layout of its own.
 */
package superapp.discovery.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner.square.SquareBannerComposable
import superapp.banners.Banner2

@Composable
fun SquareBannerPreviewLambda(
    first: Banner2,
    second: Banner2,
    onClick: (Banner2) -> Unit,
    itemModifier: Modifier
) {
    SquareBannerComposable(first, second, onClick, itemModifier)
}
