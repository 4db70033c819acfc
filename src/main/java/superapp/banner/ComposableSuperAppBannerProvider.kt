/*
 * Adapts the BannerItemContent contract to GeneralAppContentBanner, passing the callbacks,
 * modifier and placement straight through with zero padding. The placeholder lambda forwards its
 * box scope and turns a null image URL into an empty string, because the outer callback takes a
 * non-null String.
 */
package superapp.banner

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner4.BannerEvent
import app.banner4.BannerItemContent
import app.banner4.BannerPlacement as BannerType
import taxi.tap30.passenger.data.Banner

class ComposableSuperAppBannerProvider : BannerItemContent {
    @Composable
    override fun Content(
        banner: Banner,
        onMessageClicked: (BannerEvent) -> Unit,
        onBannerSeen: (BannerEvent) -> Unit,
        onLinkClicked: (BannerEvent) -> Unit,
        modifier: Modifier,
        bannerType: BannerType,
        imagePlaceholder: @Composable (contentScope: BoxScope, imageUrl: String) -> Unit
    ) {
        GeneralAppContentBanner(
            banner = banner,
            onMessageClicked = onMessageClicked,
            onLinkClicked = onLinkClicked,
            onBannerSeen = onBannerSeen,
            modifier = modifier,
            padding = 0.dp,
            placement = bannerType,
            imagePlaceholder = { imagePlaceholder(this, it.orEmpty()) }
        )
    }
}
