package app.banner4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import taxi.tap30.passenger.data.Banner

/**
 * Draws one banner of a placement. Kotlin form of BannerItemContent.java, whose composable carries
 * the composer and changed flags as its last two parameters.
 */
@Immutable
interface BannerItemContent {
    @Composable
    fun Content(
        banner: Banner,
        onBannerClick: (BannerEvent) -> Unit,
        onBannerSeenFinished: (BannerEvent) -> Unit,
        onBannerLinkClick: (BannerEvent) -> Unit,
        modifier: Modifier,
        bannerType: BannerPlacement,
        actionContent: @Composable BoxScope.(String) -> Unit,
    )
}
