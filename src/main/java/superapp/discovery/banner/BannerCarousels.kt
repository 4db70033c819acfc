/*
 * Renders horizontal banner carousels in Compose: the classic one hands its banners and its own
 * list state to ClassicBannerRow, the narrow one shows one banner per item, and the narrow-small
 * and square ones group banners into chunks of two drawn by a caller-supplied pair composable. The
 * narrow and paired carousels share one layout: a snapping LazyRow inside
 * HorizontalScrollPriority, with each item as wide as the row minus the horizontal padding on both
 * sides. Each item reports a view through bannerItemViewLog, and clicks report the banner's
 * position in the flat banner list, not its index among pairs.
 */
package superapp.discovery.banner

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.banner.narrow.NarrowBannerComposable
import app.banners.narrowsmall.NarrowSmallBannerComposable
import banner.square.SquareBannerComposable
import app.theme2.GalrotixTheme
import compose.extension.HorizontalScrollPriority
import kotlinx.collections.immutable.ImmutableList
import superapp.banner.classic.ClassicBannerRow
import superapp.banners.Banner2

@Composable
internal fun CarouselClassicRender(
    modifier: Modifier,
    banners: ImmutableList<Banner2>,
    itemClick: (Banner2, Int) -> Unit,
    bannerItemViewLog: (String, Int) -> Unit,
) {
    // Remembered here so the scroll position survives recomposition of this carousel.
    val state = rememberLazyListState()
    ClassicBannerRow(modifier, banners, state, itemClick, bannerItemViewLog)
}

@Composable
internal fun CarouselNarrowRender(
    banners: ImmutableList<Banner2>,
    itemClick: (banner: Banner2, position: Int) -> Unit,
    bannerItemViewLog: (banner: String, position: Int) -> Unit,
) {
    val listState = rememberLazyListState()
    // Tied to listState so a fling settles on an item boundary rather than stopping mid-item.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    HorizontalScrollPriority {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val padding = GalrotixTheme.paddings.padding16
            // For example, maxWidth 360dp and padding 16dp give a 328dp item, so one item fills
            // the row between the content paddings. The value is recomputed only when the width or
            // padding changes.
            val itemWidth = remember(maxWidth, padding) { maxWidth - (padding * 2) }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = padding),
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
                flingBehavior = flingBehavior,
            ) {
                buildItems(banners, bannerItemViewLog, itemClick, itemWidth)
            }
        }
    }
}

@Composable
internal fun CarouselNarrowSmallRender(
    modifier: Modifier,
    banners: ImmutableList<Banner2>,
    itemClick: (banner: Banner2, position: Int) -> Unit,
    bannerItemViewLog: (banner: String, position: Int) -> Unit,
) {
    CarouselPairedRender(
        modifier = modifier,
        banners = banners,
        itemClick = itemClick,
        bannerItemViewLog = bannerItemViewLog,
        pairItem = { top, bottom, onClick, itemModifier ->
            NarrowSmallBannerComposable(top, bottom, onClick, itemModifier)
        },
    )
}

@Composable
internal fun CarouselSquareRender(
    modifier: Modifier,
    banners: ImmutableList<Banner2>,
    itemClick: (banner: Banner2, position: Int) -> Unit,
    bannerItemViewLog: (banner: String, position: Int) -> Unit,
) {
    CarouselPairedRender(
        modifier = modifier,
        banners = banners,
        itemClick = itemClick,
        bannerItemViewLog = bannerItemViewLog,
        pairItem = { top, bottom, onClick, itemModifier ->
            SquareBannerComposable(top, bottom, onClick, itemModifier)
        },
    )
}

@Composable
private fun CarouselPairedRender(
    modifier: Modifier,
    banners: ImmutableList<Banner2>,
    itemClick: (banner: Banner2, position: Int) -> Unit,
    bannerItemViewLog: (banner: String, position: Int) -> Unit,
    pairItem: @Composable (
        top: Banner2,
        bottom: Banner2,
        itemCLick: (banner: Banner2) -> Unit,
        modifier: Modifier,
    ) -> Unit,
) {
    // For example, five banners become [[b0,b1],[b2,b3],[b4]]. A trailing single-banner chunk
    // makes first() and last() the same banner, so pairItem gets it as both top and bottom.
    val pairBanners = remember(banners) { banners.chunked(2) }
    val listState = rememberLazyListState()
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    HorizontalScrollPriority(modifier = modifier) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val padding = GalrotixTheme.paddings.padding16
            val itemWidth = remember(maxWidth, padding) { maxWidth - (padding * 2) }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = padding),
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
                flingBehavior = flingBehavior,
            ) {
                buildPairedItems(pairBanners, bannerItemViewLog, pairItem, itemClick, itemWidth)
            }
        }
    }
}

/**
 * Requires a non-empty list, because first() throws on an empty one. A one-banner list gives the
 * same id on both sides of the separator.
 */
internal fun bannerIdRange(banners: List<Banner2>): String {
    return "${banners.first().id}|${banners.last().id}"
}

private fun bannerKey(
    index: Int,
    banner: Banner2,
): Any {
    // Appending the index keeps keys distinct even when two banners share an id, since LazyRow
    // keys must be unique.
    return "${banner.id}-$index"
}

private fun pairedKey(
    index: Int,
    banners: List<Banner2>,
): Any {
    // Keys on both end ids plus the pair index, so chunks with repeated ids still get distinct
    // keys.
    return "${bannerIdRange(banners)}-$index"
}

private fun LazyListScope.buildItems(
    banners: ImmutableList<Banner2>,
    bannerItemViewLog: (banner: String, position: Int) -> Unit,
    itemClick: (Banner2, Int) -> Unit,
    itemWidth: Dp,
) {
    // Each banner gets a LaunchedEffect keyed on its id, so the view log runs when the item enters
    // composition. It runs again if the item is scrolled out of composition and back.
    itemsIndexed(
        banners,
        key = { index, banner -> bannerKey(index, banner) },
    ) { index, banner ->
        LaunchedEffect(key1 = banner.id) {
            bannerItemViewLog(banner.id, index)
        }
        NarrowBannerComposable(
            banner = banner,
            onClick = { itemClick(banner, index) },
            modifier = Modifier
                .width(itemWidth)
                .clip(GalrotixTheme.shapes.round12),
        )
    }
}

private fun LazyListScope.buildPairedItems(
    pairBanners: List<List<Banner2>>,
    bannerItemViewLog: (banner: String, position: Int) -> Unit,
    pairItem: @Composable (
        top: Banner2,
        bottom: Banner2,
        itemCLick: (banner: Banner2) -> Unit,
        modifier: Modifier,
    ) -> Unit,
    itemClick: (Banner2, Int) -> Unit,
    itemWidth: Dp,
) {
    itemsIndexed(
        pairBanners,
        key = { index, banners -> pairedKey(index, banners) },
    ) { index, banners ->
        LaunchedEffect(key1 = bannerIdRange(banners)) {
            // Each pair covers two positions in the flat banner list.
            banners.forEachIndexed { i, subBanner ->
                bannerItemViewLog(subBanner.id, index * 2 + i)
            }
        }
        // The click position comes from identity with the chunk's first banner. For chunk index 1,
        // a bottom click gives 1*2+1 = 3. In a one-banner chunk the banner is also first(), so it
        // reports offset 0.
        pairItem(
            banners.first(),
            banners.last(),
            { itemClick(it, index * 2 + if (it === banners.first()) 0 else 1) },
            Modifier.width(itemWidth),
        )
    }
}
