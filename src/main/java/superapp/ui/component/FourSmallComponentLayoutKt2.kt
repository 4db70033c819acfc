/*
 * Lays out service cards in pages of four equal-width columns that the user swipes horizontally,
 * one page per group of four items. It measures the width available after side padding and derives
 * one card width from it. It splits the list into rows and gives each row its own pager page. Each
 * card reports its view through the tracker before the card itself is drawn.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.superservice.ServiceCardClickParams
import app.theme2.LocalNavigation
import app.tile.SuperAppService
import app.ui.theme.PassengerOldPreviewTheme
import compose.extension.HorizontalScrollPriority
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun NewFourSmallComponentLayout(
    items: ImmutableList<SuperAppService>,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (source: String, id: String, isActive: Boolean) -> Unit,
    source: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
) {
    // An empty list returns before any pager state is created, so nothing is drawn and no view is
    // reported.
    if (items.isEmpty()) return

    val itemSpacing = 24.dp
    val cols = 4

    // Keyed on items, so rows are re-chunked only when the list changes; for example, 10 items
    // give rows of 4, 4 and 2, which makes three pages.
    val rows = remember(items) {
        items.chunked(cols)
    }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        val totalWidth = maxWidth
        // Card width leaves room for the three gaps between four columns; for example, a maxWidth
        // of 360dp gives (360 - 3 × 24) / 4 = 72dp per card.
        val itemWidth = (totalWidth - itemSpacing * (cols - 1)) / cols
        val pagerState = rememberPagerState(pageCount = { rows.size })
        HorizontalScrollPriority(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each page is exactly the measured width with no spacing, so one swipe moves one
                // full row; swiping is turned off when there is only one row.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    pageSize = PageSize.Fixed(totalWidth),
                    pageSpacing = 0.dp,
                    flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
                    userScrollEnabled = rows.size > 1,
                ) { pageIndex ->
                    val rowItems = rows[pageIndex]
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                        verticalAlignment = Alignment.Top
                    ) {
                        // For every item, the view tracker is placed before the card, with the
                        // same source and callback.
                        rowItems.forEach { item ->
                            ServiceViewTracker(item, source, onServiceCardView)
                            NewSmallCardItem(
                                model = item,
                                onServiceCardClick = onServiceCardClick,
                                modifier = Modifier.width(itemWidth),
                                isHighlighted = isEnabled
                            )
                        }
                        // Only the last row can be short; it gets one weighted spacer for each
                        // empty slot, so 2 items add 2 spacers.
                        if (rowItems.size < cols) {
                            repeat(cols - rowItems.size) {
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF3F4F6)
@Composable
fun NewFourSmallComponentLayoutPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        // The preview passes an empty list, so the early return leaves nothing drawn inside the
        // theme.
        NewFourSmallComponentLayout(
            items = persistentListOf(),
            onServiceCardClick = {},
            onServiceCardView = { _, _, _ -> },
            source = "Preview",
            modifier = Modifier,
        )
    }
}
