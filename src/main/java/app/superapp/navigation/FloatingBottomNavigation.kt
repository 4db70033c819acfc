package app.superapp.navigation

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.advancedShadow
import app.designsystem.extension.conditional
import app.theme2.GalrotixTheme
import dev.chrisbanes.haze.HazeState
import hazeeffect.optimizedHazeEffect
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val borderWidth = 1.dp
private val barHeight = 62.dp
private val bottomInset = 20.dp

/**
 * The total is 62dp for the bar, 20dp for the bottom inset and a fixed 16dp, which comes to 98dp.
 */
val FLOATING_BOTTOM_NAVIGATION_FULL_HEIGHT = barHeight + bottomInset + 16.dp

/**
 * Shows the touch selection at once through localIndex, while the caller's selectedIndex stays the
 * value it follows in the end. A tap or finished drag reports the chosen route to onItemClick only
 * after 150ms, and a newer touch or a new selectedIndex can cancel that report.
 */
@Composable
fun FloatingBottomNavigationBar(
    items: ImmutableList<BottomNavigationUiModel>,
    selectedIndex: Int,
    badgeRouteBySeen: ImmutableMap<String, Boolean>,
    haze: HazeState,
    onItemClick: (route: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is seeded from selectedIndex only on first composition. After that, the caller's
    // changes reach it through the LaunchedEffect below.
    val localIndex = remember { mutableStateOf(selectedIndex) }
    // This is true while a touch-driven selection is shown. It tells the indicator to use its
    // animated offset instead of jumping.
    val isCommitting = remember { mutableStateOf(false) }
    // Holds the pending delayed onItemClick call so that it can be cancelled before it fires.
    val commitJob = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()

    // A new selectedIndex cancels any pending report. If the local value differs, for example
    // local 2 but the caller now says 0, it snaps to 0 with committing off, so the indicator jumps
    // without animating. When the caller confirms the index already shown, nothing else changes.
    LaunchedEffect(selectedIndex) {
        commitJob.value?.cancel()
        if (localIndex.value != selectedIndex) {
            isCommitting.value = false
            localIndex.value = selectedIndex
        }
    }

    // The gradient is drawn before the padding, so it covers the padded area. The height comes
    // after the padding, so it limits only the inner bar to barHeight.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        GalrotixTheme.colors.surface.primary.copy(.25f),
                        GalrotixTheme.colors.surface.primary.copy(.7f),
                        GalrotixTheme.colors.surface.primary.copy(.7f)
                    )
                )
            )
            .padding(horizontal = 24.dp, vertical = bottomInset)
            .advancedShadow(
                color = GalrotixTheme.colors.content.primary.copy(0.05f),
                alpha = 0.2f,
                blurRadius = 4.dp
            )
            .height(barHeight)
    ) {
        // It comes first in the Box, so it lies under the background and items. Taps on gaps stop
        // here.
        BottomNavigationInteractionBlocker()
        FloatingBottomNavigationBackground(haze = haze)

        // Moves the highlight without reporting a route. It also cancels any pending commit, so a
        // drag that starts right after a tap does not report the earlier item.
        fun previewItem(index: Int) {
            commitJob.value?.cancel()
            isCommitting.value = true
            localIndex.value = index
        }

        // Selects the item right away and reports the route after a short delay.
        fun commitItem(index: Int) {
            // Replacing the pending job means that repeated calls, whether for the same index or a
            // new one, report only the last index.
            commitJob.value?.cancel()
            isCommitting.value = true
            localIndex.value = index
            // The 150ms wait is the same length as the indicator's 150ms offset tween. The route
            // is read from items when the delay ends.
            commitJob.value = scope.launch {
                delay(150.milliseconds)
                onItemClick(items[index].routePath)
            }
        }

        // It is handed localIndex, not selectedIndex, so touches show before the caller has
        // responded.
        BottomNavigationIndicatorContent(
            items = items,
            selectedIndex = localIndex.value,
            badgeRouteBySeen = badgeRouteBySeen,
            isCommitting = isCommitting.value,
            onPreview = ::previewItem,
            onCommit = ::commitItem
        )
    }
}

/**
 * Draws a pill behind the item row at the selected slot and scales it up while a finger is down.
 * It turns pointer positions over the row into preview calls while dragging and a commit call on
 * release. Taps on single items also commit.
 */
@Composable
fun BottomNavigationIndicatorContent(
    items: ImmutableList<BottomNavigationUiModel>,
    selectedIndex: Int,
    badgeRouteBySeen: ImmutableMap<String, Boolean>,
    isCommitting: Boolean,
    onPreview: (index: Int) -> Unit,
    onCommit: (index: Int) -> Unit
) {
    val density = LocalDensity.current
    val hapticFeedback = LocalHapticFeedback.current
    val layoutDirection = LocalLayoutDirection.current
    // This stays 0 until the row is measured. While it is 0, the drag handler ignores gestures and
    // the indicator has zero width.
    var itemWidthPx by remember { mutableIntStateOf(0) }
    val isPressed = remember { mutableStateOf(false) }

    // For example, with items 200px wide and selectedIndex 2, the target is 400px, turned into dp.
    val targetOffset = with(density) { (itemWidthPx * selectedIndex).toDp() }
    val offset by animateDpAsState(
        targetValue = targetOffset,
        animationSpec = tween(durationMillis = 150, easing = EaseInOut),
        label = "bottomNavIndicatorOffset"
    )
    // The animation value is used only while committing. Changes made by the caller land at once
    // on the target.
    val renderOffset = if (isCommitting) offset else targetOffset

    // The pill grows by 10% while a finger is down and eases back on release.
    val scale by animateFloatAsState(
        targetValue = if (isPressed.value) 1.1f else 1f,
        animationSpec = tween(150, easing = EaseInOut),
        label = "bottomNavIndicatorScale"
    )

    // The handler sits after the 4dp padding, in the same coordinate space as the Row, so an x
    // position divided by itemWidthPx gives the item under the finger.
    val dragModifier = Modifier
        .fillMaxSize()
        .padding(4.dp)
        .bottomNavigationDragHandler(
            items = items,
            itemWidth = itemWidthPx,
            layoutDirection = layoutDirection,
            onDraggingChanged = { isPressed.value = it },
            onDragStart = { index ->
                onPreview(index)
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            },
            onDragChange = { index ->
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                onPreview(index)
            },
            onDragEnd = onCommit
        )

    // The indicator is placed before the Row, so it is drawn under the icons.
    Box(modifier = dragModifier) {
        // The width is converted from the integer per-item pixel width, so the pill matches one
        // slot.
        SelectedItemIndicator(
            x = renderOffset,
            width = with(density) { itemWidthPx.toDp() },
            scale = scale
        )

        // For example, a row 1003px wide with 5 items gives 200px per item, because integer
        // division drops the remainder. A new width also restarts the drag handler through its
        // keys.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { size ->
                    itemWidthPx = if (items.isNotEmpty()) size.width / items.size else 0
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items.forEachIndexed { index, item ->
                BottomNavigationItem(
                    item = item,
                    hasBadge = badgeRouteBySeen[item.name] == false,
                    selected = index == selectedIndex,
                    onClick = { onCommit(index) },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * The handler is keyed on the items, the width and the direction. If any of them changes, a
 * running gesture is cancelled and the block restarts with fresh values.
 */
private fun Modifier.bottomNavigationDragHandler(
    items: ImmutableList<BottomNavigationUiModel>,
    itemWidth: Int,
    layoutDirection: LayoutDirection,
    onDraggingChanged: (Boolean) -> Unit,
    onDragStart: (Int) -> Unit,
    onDragChange: (Int) -> Unit,
    onDragEnd: (Int) -> Unit
): Modifier = this.pointerInput(items, itemWidth, layoutDirection) {
    // Before the row is measured, or with no items, gestures are ignored. The keys above restart
    // this block once either changes.
    if (itemWidth == 0 || items.isEmpty()) return@pointerInput
    awaitEachGesture {
        // Because consumed downs are accepted, a press that an item's selectable has already taken
        // still starts a drag.
        val down = awaitFirstDown(requireUnconsumed = false)
        // The finally block below resets this flag even when the gesture coroutine is cancelled,
        // so the pill never stays enlarged.
        onDraggingChanged(true)

        try {
            val pointerId = down.id
            var draggedItem = indexForOffset(
                items = items,
                offset = down.position.x,
                itemWidth = itemWidth,
                layoutDirection = layoutDirection
            )

            // The starting item is previewed as soon as the finger lands, before any movement.
            draggedItem?.let(onDragStart)

            while (true) {
                val event = awaitPointerEvent()
                // Follow the pointer that started the gesture, falling back to any pointer.
                val change = event.changes.firstOrNull { it.id == pointerId } ?: event.changes.firstOrNull() ?: continue
                val nextIndex = indexForOffset(
                    items = items,
                    offset = change.position.x,
                    itemWidth = itemWidth,
                    layoutDirection = layoutDirection
                )

                // A null or unchanged index is skipped, so moving within one item fires no
                // callbacks.
                if (nextIndex != null && nextIndex != draggedItem) {
                    draggedItem = nextIndex
                    onDragChange(nextIndex)
                }

                // Consumption is ignored because the child selectable may already have consumed
                // the release.
                val isPointerUp = change.changedToUpIgnoreConsumed()
                if (isPointerUp) {
                    // The index committed is the one under the release point, after clamping.
                    // Lifting past the right end in LTR commits the last item.
                    draggedItem?.let(onDragEnd)
                }

                // Consuming each change stops parent handlers from acting on the drag.
                change.consume()
                if (isPointerUp) {
                    break
                }
            }
        } finally {
            onDraggingChanged(false)
        }
    }
}

/**
 * Maps an x position to an item index, or returns null when nothing is measured. For example, with
 * a width of 200 and 5 items, x 450 gives 2, x -30 gives 0, and x 1200 becomes 6, clamped to 4.
 */
private fun indexForOffset(
    items: ImmutableList<BottomNavigationUiModel>,
    offset: Float,
    itemWidth: Int,
    layoutDirection: LayoutDirection
): Int? {
    if (items.isEmpty() || itemWidth == 0) return null

    val logicalIndex = (offset / itemWidth).toInt().coerceIn(items.indices)
    // In RTL the first item sits on the right edge.
    return when (layoutDirection) {
        LayoutDirection.Ltr -> logicalIndex
        // In RTL with 5 items, logical slot 0 maps to index 4.
        LayoutDirection.Rtl -> items.lastIndex - logicalIndex
    }
}

@Composable
private fun BottomNavigationItem(
    item: BottomNavigationUiModel,
    hasBadge: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same title serves as the visible label and as the spoken description of the tab.
    val title = stringResource(item.titleRes)
    val iconTintColor = GalrotixTheme.colors.content.primary
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clip(GalrotixTheme.shapes.pill)
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.Tab
            )
            .semantics(mergeDescendants = true) {
                contentDescription = title
            }
            .padding(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            Modifier.height(4.dp)
        )

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // An avatar URL takes the icon's place and gains a border only when selected. Without
            // one, the icon resource changes with the selection.
            item.avatarUrl?.let { profileImage ->
                NetworkImage(
                    model = profileImage,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .conditional(Modifier.border(1.dp, iconTintColor, CircleShape), selected)
                )
            } ?: Icon(
                painter = painterResource(id = if (selected) item.selectedIconRes else item.unSelectedIconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTintColor
            )

            // The badge is pinned to the top-start corner of the image and nudged 2dp up and
            // outward.
            if (hasBadge) {
                Badge(
                    Modifier
                        .align(Alignment.TopStart)
                        .offset((-2).dp, (-2).dp),
                    containerColor = GalrotixTheme.colors.surface.negative
                )
            }
        }

        // It is limited to one line so a long title cannot make the item taller.
        Text(
            text = title,
            color = iconTintColor,
            maxLines = 1,
            style = GalrotixTheme.typography.label.xSmall.copy(
                fontWeight = getFontWeight(selected)
            )
        )

        Spacer(
            Modifier.height(4.dp)
        )
    }
}

/**
 * Blurs what lies behind the bar through the haze effect with a fixed background color, then adds
 * a 75% surface tint. A pill border fades from solid at the bottom-left corner to clear in the
 * middle and back to solid at the top-right.
 */
@Composable
private fun FloatingBottomNavigationBackground(haze: HazeState, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(GalrotixTheme.shapes.pill)
            .optimizedHazeEffect(
                haze = haze,
                backgroundColor = Color(0xCCFFFFFF)
            )
            .background(GalrotixTheme.colors.surface.primary.copy(.75f))
            .border(
                borderWidth, Brush.linearGradient(
                    listOf(
                        GalrotixTheme.colors.surface.primary.copy(alpha = 1f),
                        GalrotixTheme.colors.surface.primary.copy(alpha = 0f),
                        GalrotixTheme.colors.surface.primary.copy(alpha = 1f),
                    ),
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset(Float.POSITIVE_INFINITY, 0f),
                ), shape = GalrotixTheme.shapes.pill
            )
    )

}

/**
 * The pill is moved by x, given one item's width and the full height, and scaled around its
 * center.
 */
@Composable
private fun SelectedItemIndicator(
    x: Dp,
    width: Dp,
    scale: Float,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .offset { IntOffset(x.roundToPx(), 0) }
            .width(width)
            .fillMaxHeight()
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .clip(GalrotixTheme.shapes.pill)
            .background(GalrotixTheme.colors.surface.inversePrimary.copy(.15f))
    )
}

// Swallows taps so they don't reach the content behind the bar.
@Composable
private fun BottomNavigationInteractionBlocker() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // The empty handler still makes this box claim taps that no item takes.
                detectTapGestures { }
            }
    )
}

/**
 * Selected labels are set in semi-bold and the rest in normal weight.
 */
@Composable
private fun getFontWeight(selected: Boolean) =
    if (selected) FontWeight.SemiBold else FontWeight.Normal

/**
 * Gives size minus 1, used for RTL mirroring. indexForOffset returns before using it on an empty
 * list.
 */
private inline val ImmutableList<BottomNavigationUiModel>.lastIndex: Int
    get() = size - 1
