/*
 * Renders a top navigation bar for a web view screen. It has a fixed back button that leads to the
 * super app, then a snapping, scrollable row of chips built from the given items, then a divider
 * underneath. Every tap on the button or a chip is passed to the caller's handler as a TopNavItem,
 * so the caller owns the selection and feeds it back through selectedItemId. An effect keyed on
 * the selection and the list scrolls the selected chip into view when it is not already well
 * inside the visible range.
 */
package app.webview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import app.designsystem.extension.DrawImage
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme

import taxi.tap30.passenger.domain.entity.Art
import taxi.tap30.passenger.domain.entity.appconfig.TopNavAction
import taxi.tap30.passenger.domain.entity.appconfig.TopNavItem
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun WebViewTopNavigation(
    topNavItems: ImmutableList<TopNavItem>,
    selectedItemId: String?,
    handleTopNavAction: (TopNavItem) -> Unit,
) {
    // With no selection nothing is drawn, not even the divider; because this return comes before
    // the remember calls, the scroll position is not kept while the selection is null.
    if (selectedItemId == null) return
    val listState = rememberLazyListState()
    // SnapPosition.Start makes a fling settle with an item aligned to the row's leading edge.
    val flingBehavior = rememberSnapFlingBehavior(listState, snapPosition = SnapPosition.Start)
    // The back button is built here as an item with the fixed id "superapp" and the GoToSuperApp
    // action, so the shared handler can tell it apart from the chips.
    val superAppBackButton = TopNavItem(
        "superapp",
        stringResource(R.string.back_to_superapp),
        Art.Resource(R.drawable.ic_back_to_home),
        TopNavAction.GoToSuperApp
    )
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SuperAppButton(
                item = superAppBackButton,
                onClick = { handleTopNavAction(superAppBackButton) },
            )
            // The row takes the width left after the back button; 68dp minus 12dp padding above
            // and below leaves 44dp, the height of a chip (36dp icon plus 4dp padding on each
            // side).
            LazyRow(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp),
                state = listState,
                contentPadding = PaddingValues(start = 8.dp, end = 16.dp),
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                flingBehavior = flingBehavior,
            ) {
                itemsIndexed(
                    items = topNavItems,
                    key = { index, it -> "${it.id}$index" },
                ) { index, _ ->
                    val item = topNavItems[index]
                    TopNavChip(
                        item = item,
                        selected = selectedItemId == item.id,
                        onClick = { handleTopNavAction(item) },
                    )
                }
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = GalrotixTheme.colors.border.primary,
            thickness = 1.dp
        )
    }


    // Reruns whenever the selection or the list changes, after the bar has been composed.
    LaunchedEffect(selectedItemId, topNavItems) {
        val targetIndex = topNavItems.indexOfFirst { it.id == selectedItemId }
        // A selected id that matches no item, such as the back button's "superapp", causes no
        // scroll.
        if (targetIndex < 0) return@LaunchedEffect
        val layoutInfo = listState.layoutInfo
        // Before the first layout no items are reported as visible, so it jumps to the item
        // without animating.
        if (layoutInfo.visibleItemsInfo.isEmpty()) {
            listState.scrollToItem(targetIndex)
            return@LaunchedEffect
        }

        val first = layoutInfo.visibleItemsInfo.first().index
        val last = layoutInfo.visibleItemsInfo.last().index
        // The first and last visible items may be clipped, so only indices strictly between them
        // count. With visible items 2 to 6, targets 3 to 5 stay put, while 2 or 6 trigger a
        // scroll.
        val isFullyVisible = (targetIndex in (first + 1)..<last)
        // Scrolling brings the target to the start of the row, which matches the snap position.
        if (!isFullyVisible) listState.animateScrollToItem(targetIndex)
    }
}

@Composable
private fun SuperAppButton(
    item: TopNavItem,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxHeight(),
    ) {
        // A 44dp pill with the same gradient as the chips, centred in the 68dp bar by its 12dp
        // vertical padding. Unlike the chips, it shows a ripple on tap.
        Row(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .height(44.dp)
                .clip(CircleShape)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            GalrotixTheme.colors.surface.secondary,
                            GalrotixTheme.colors.surface.tertiary,
                        )
                    )
                )
                .clickable(onClick = onClick)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DrawImage(
                art = item.icon,
                modifier = Modifier.size(36.dp),
                contentDescription = item.id,
            )
        }
        // A 2dp strip running the bar's full height, shading from 5% black to transparent. It sits
        // 6dp to the right of the button and acts as a separator.
        Spacer(
            modifier = Modifier
                .padding(start = 6.dp)
                .width(2.dp)
                .fillMaxHeight()
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.05f),
                            Color.Transparent
                        )
                    ),
                )
        )
    }
}


@Composable
private fun TopNavChip(
    item: TopNavItem,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // animateContentSize smooths the chip's width change over 350ms when the title appears or
    // disappears.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        GalrotixTheme.colors.surface.secondary,
                        GalrotixTheme.colors.surface.tertiary,
                    )
                )
            )
            .clickableWithNoRipple(onClick = onClick)
            .animateContentSize(tween(350, easing = FastOutSlowInEasing))
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawImage(
            art = item.icon,
            modifier = Modifier.size(36.dp),
            contentDescription = item.id,
        )
        // Only the selected chip shows its title, which fades and expands in over 50ms. The
        // surrounding size animation carries the longer width change.
        AnimatedVisibility(
            visible = selected,
            enter = fadeIn(tween(50)) + expandHorizontally(tween(50)),
            exit = fadeOut(tween(50)) + shrinkHorizontally(tween(50)),
        ) {
            Text(
                modifier = Modifier.padding(start = 2.dp, end = 8.dp),
                text = item.title,
                style = GalrotixTheme.typography.label.xSmall,
            )
        }
    }
}
