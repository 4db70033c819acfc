/*
 * Shows a list of services as swipeable pages of up to four fixed-width cards, with a row of
 * animated dots under the pager when there is more than one page. CarouselComponentLayout splits
 * the items into pages and measures the width it is given to work out one card's width. Each card
 * is paired with a ServiceViewTracker that receives the caller's source string. The pager's
 * current page goes to SmallCardPagerIndicator, which draws one SmallCardPagerIndicatorDot per
 * page and highlights the selected one.
 */
package superapp.ui.component

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.superservice.ServiceCardClickParams
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.tile.SuperAppService
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.Spacing
import compose.extension.HorizontalScrollPriority

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun CarouselComponentLayout(
    items: ImmutableList<SuperAppService>,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    source: String,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing at all, so the pager is never created with zero pages.
    if (items.isEmpty()) return
    // Groups items four to a page, so 9 items give pages of 4, 4 and 1; the split is only redone
    // when the items list changes.
    val pages = remember(items) { items.chunked(4) }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        val horizontalPadding = 16.dp
        val hiddenOffset = 32.dp
        // Width left for one page's cards after padding on both sides and the hidden offset, e.g.
        // 360dp minus 32dp minus 32dp gives 296dp.
        val availableWidth = remember(maxWidth) { maxWidth - (horizontalPadding * 2) - hiddenOffset }
        // Four cards share that width with three 24dp gaps, so 296dp gives (296 - 72) / 4 = 56dp
        // per card.
        val itemWidth = remember(availableWidth) { (availableWidth - (24.dp * 3)) / 4 }
        val pagerState = rememberPagerState(initialPage = 0) { pages.size }
        // Wrapping currentPage in derivedStateOf means this value only changes, and readers only
        // recompose, when the settled page index changes.
        val currentPage by remember { derivedStateOf { pagerState.currentPage } }

        HorizontalScrollPriority(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The content padding matches the 16dp subtracted above, and one page beyond those
            // visible is kept composed.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                beyondViewportPageCount = 1,
            ) { page ->
                val pageItems = remember(pages, page) { pages[page] }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Every item places its view tracker just before its card, so each card shown
                    // reports through onServiceCardView with the same source.
                    pageItems.forEach { item ->
                        ServiceViewTracker(
                            service = item,
                            source = source,
                            onServiceCardView = onServiceCardView,
                        )
                        NewSmallCardItem(
                            model = item,
                            onServiceCardClick = onServiceCardClick,
                            modifier = Modifier.width(itemWidth),
                        )
                    }
                    // Fill the free slots of a short page so it keeps the four-slot layout
                    if (pageItems.size < 4) {
                        // The nine-item case has a last page of one card, which gets three spacers
                        // that split the row's leftover width evenly.
                        repeat(4 - pageItems.size) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }

            // A single page shows no dots, and the indicator also returns early for one page or
            // fewer.
            if (pages.size > 1) {
                SmallCardPagerIndicator(
                    pageCount = pages.size,
                    selectedIndex = currentPage,
                    modifier = Modifier.fillMaxWidth().padding(top = Spacing.medium),
                )
            }
        }
    }
}

@Composable
@Preview
fun CarouselComponentLayoutPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        // Nine items give three pages with one card on the last, which shows both the spacer
        // filling and the indicator.
        CarouselComponentLayout(
            items = persistentListOf(
                emptySuperAppService(),
                emptySuperAppService(),
                emptySuperAppService(),
                emptySuperAppService(),
                emptySuperAppService(),
                emptySuperAppService(),
                emptySuperAppService(),
                emptySuperAppService(),
                emptySuperAppService(),
            ),
            onServiceCardClick = {},
            onServiceCardView = { _, _, _ -> },
            source = "carousel_viewport",
        )
    }
}

@Composable
fun SmallCardPagerIndicator(
    pageCount: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    // Zero or one page draws no row.
    if (pageCount <= 1) return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Exactly one dot is selected when selectedIndex is between 0 and pageCount - 1; any other
        // value leaves every dot unselected.
        repeat(pageCount) { index ->
            SmallCardPagerIndicatorDot(index == selectedIndex)
        }
    }
}

@Composable
fun SmallCardPagerIndicatorDot(selected: Boolean) {
    // The selected dot grows from 6dp to 14dp wide, and the colour uses the same 220ms tween so
    // size and colour change together.
    val width by animateDpAsState(
        targetValue = (if (selected) 14 else 6).dp,
        animationSpec = tween(220, easing = EaseOutCubic),
        label = "indicatorWidth",
    )
    val color by animateColorAsState(
        targetValue = if (selected) GalrotixTheme.colors.content.primary else GalrotixTheme.colors.content.disable,
        animationSpec = tween(220, easing = EaseOutCubic),
        label = "indicatorColor",
    )
    // With the height fixed at 6dp and a circle shape, an unselected dot is round and the wider
    // selected one becomes a pill.
    Box(
        modifier = Modifier
            .width(width)
            .height(6.dp)
            .background(color, shape = GalrotixTheme.shapes.circle),
    )
}
