/*
 * Shows a list of services as a horizontally swipeable strip of small cards, four per page, with a
 * page indicator underneath. The list is split into pages of four, remembered per items list, and
 * the page count drives both the pager and the indicator. Each page is laid out at a fixed width,
 * and short pages are topped up with empty weighted slots so every card keeps the same width. Each
 * card is paired with a view tracker that reports it through onServiceCardView, while clicks go to
 * onServiceCardClick.
 */
package superapp.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import compose.extension.HorizontalScrollPriority
import app.superservice.ServiceCardClickParams
import app.theme2.GalrotixTheme
import app.tile.SuperAppService

/**
 * Reserved under the cards for the indicator and its spacing, and added to the card height to give
 * the component's total height.
 */
private val indicatorHeight = 24.dp

@Composable
fun SmallCardPagerGrid(
    items: ImmutableList<SuperAppService>,
    onServiceCardClick: (ServiceCardClickParams) -> Unit,
    onServiceCardView: (serviceId: String, widgetTitle: String, isItemFeatured: Boolean) -> Unit,
    source: String,
    modifier: Modifier = Modifier,
    rotationEnabled: Boolean = false
) {
    // With no items nothing is composed at all, so there is no pager state and no indicator.
    if (items.isEmpty()) return
    // pages of four cards each
    val itemPage = remember(items) { items.chunked(4) }
    // This single height is shared by the container, the pager, each row, each card and each
    // filler spacer, so changing it here keeps them aligned.
    val itemHeight = 98.dp
    // Passed to each card as its image size, not as the card width; card widths come from the row
    // weights.
    val itemWidth = 56.dp
    // Used for its maxWidth so the page width can follow the space actually available; the box
    // height is indicatorHeight plus itemHeight, 24.dp + 98.dp = 122.dp.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(indicatorHeight + itemHeight)
    ) {
        val spacing = GalrotixTheme.paddings.padding8
        // Narrower than the viewport by both content paddings plus 20.dp, so with a 360.dp width
        // and spacing s each page is 340.dp minus 2s wide, leaving room for part of the next page
        // to show.
        val pageSize = maxWidth - (spacing * 2) - 20.dp

        // The lambda reads itemPage, so 9 items give 3 pages holding 4, 4 and 1 cards.
        val pagerState = rememberPagerState(pageCount = { itemPage.size })

        HorizontalScrollPriority(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Swiping is turned off when everything fits on one page.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight),
                    contentPadding = PaddingValues(horizontal = spacing),
                    pageSize = PageSize.Fixed(pageSize),
                    pageSpacing = GalrotixTheme.paddings.padding6,
                    flingBehavior = PagerDefaults.flingBehavior(
                        state = pagerState
                    ),
                    userScrollEnabled = itemPage.size > 1
                ) { page ->
                    val pageItems = itemPage[page]

                    Row(
                        modifier = Modifier
                            .width(pageSize)
                            .height(itemHeight),
                        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each service gets a tracker next to its card, so impressions are
                        // reported per card as pages are composed.
                        pageItems.forEach { service ->
                            ServiceViewTracker(
                                service = service,
                                source = source,
                                onServiceCardView = onServiceCardView
                            )

                            SmallCardLayoutComponent(
                                model = service,
                                imageSize = itemWidth,
                                onServiceCardClick = onServiceCardClick,
                                modifier = Modifier
                                    .weight(1f)
                                    .height(itemHeight),
                                moreTileEnabled = rotationEnabled
                            )
                        }

                        // Pads short pages with equal-weight spacers; the 1-item last page above
                        // gets 3, so its single card stays a quarter of the row wide.
                        repeat(4 - pageItems.size) {
                            Spacer(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(itemHeight)
                            )
                        }

                    }
                }

                // space between pager grid and indicator
                Spacer(modifier = Modifier.height(4.dp))

                // currentPage is read during composition, so the highlighted dot changes as the
                // pager settles on a new page.
                SmallCardPagerIndicator(
                    pageCount = itemPage.size,
                    selectedIndex = pagerState.currentPage,
                    modifier = Modifier.padding(bottom = GalrotixTheme.paddings.padding4)
                )
            }
        }

    }

}
