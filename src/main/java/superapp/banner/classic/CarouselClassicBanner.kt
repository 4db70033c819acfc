/*
 * Renders a horizontally snapping row of classic banners and attaches list-scroll observers to it.
 * CarouselClassicBanner hands the shared LazyListState and banners to two observers, then
 * delegates drawing to ClassicBannerRow. ClassicBannerRow sizes each item to the available width
 * minus the side padding, so one banner spans the space between the insets. It can also report an
 * item each time that item is composed.
 */
package superapp.banner.classic

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.SingleEventFlow
import app.theme2.GalrotixTheme
import compose.extension.HorizontalScrollPriority
import kotlinx.collections.immutable.ImmutableList
import superapp.banners.Banner2 as Banner
import superapp.banners.ObserveListScrollChange
import superapp.banners.ObserveListScrollFlow

@Composable
internal fun CarouselClassicBanner(
    modifier: Modifier,
    banners: ImmutableList<Banner>,
    listState: LazyListState,
    listScrollFlow: SingleEventFlow<Unit>,
    listScrollingChanged: (Boolean) -> Unit,
    listScrolledTo: (ImmutableList<Pair<String, Int>>) -> Unit,
    itemClick: (Banner) -> Unit,
) {
    ObserveListScrollChange(listState, banners, listScrollingChanged, listScrolledTo)
    ObserveListScrollFlow(listScrollFlow, listState, banners)

    // The row's index argument is dropped here. listScrolledTo is not passed, so per-item
    // reporting stays off for this carousel.
    ClassicBannerRow(
        modifier = modifier,
        banners = banners,
        listState = listState,
        itemClick = { banner, _ -> itemClick(banner) },
    )
}

@Composable
internal fun ClassicBannerRow(
    modifier: Modifier,
    banners: ImmutableList<Banner>,
    listState: LazyListState,
    itemClick: (banner: Banner, index: Int) -> Unit,
    listScrolledTo: ((bannerId: String, index: Int) -> Unit)? = null,
) {
    // Built on the same listState as the LazyRow, so flings settle on item boundaries.
    val snapFlingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    HorizontalScrollPriority(modifier) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {

            // No side padding when there is no banner or a single full-width one
            val isFullWidthBanner = banners.size <= 1
            // An empty list gives null from firstOrNull and falls back to true, so it is full
            // width. A single banner keeps its padding only when its isFullWidth is false. Two or
            // more banners are never full width.
            val isFullWidth = isFullWidthBanner && (banners.firstOrNull()?.isFullWidth ?: true)
            val horizontalPadding = if (isFullWidth) 0.dp else GalrotixTheme.paddings.padding16
            val maxWidth = this@BoxWithConstraints.maxWidth
            // Keyed on width and padding, so the value is recomputed on resize. For example, a
            // 360.dp row with 16.dp side padding gives 328.dp items, and zero padding makes each
            // item exactly the row width.
            val itemWidth = remember(maxWidth, horizontalPadding) {
                this@BoxWithConstraints.maxWidth - horizontalPadding * 2
            }

            // contentPadding uses the same horizontalPadding that itemWidth subtracts twice, so
            // the first and last items line up inside the insets.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8),
                flingBehavior = snapFlingBehavior,
                contentPadding = PaddingValues(horizontal = horizontalPadding),
            ) {
                // The key joins id and index, so banners sharing an id still get distinct keys.
                itemsIndexed(
                    items = banners,
                    key = { index, banner -> "${banner.id}-$index" },
                    itemContent = { index, item ->
                        if (listScrolledTo != null) {
                            // The effect runs when the item enters composition and again if the id
                            // at that index changes. An item scrolled out and back in reports
                            // again.
                            LaunchedEffect(key1 = item.id, key2 = index) {
                                listScrolledTo(item.id, index)
                            }
                        }

                        BannerItemComposable(
                            item,
                            { itemClick(item, index) },
                            Modifier.width(itemWidth).classicBannerStyle(
                                banner = item,
                            ),
                        )
                    },
                )
            }
        }
    }
}
