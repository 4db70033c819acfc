/*
 * Draws a bottom navigation bar: a thin divider above a fixed-height row holding one item per
 * model. BottomNavigation works out each item's selection and badge state and passes it to
 * BottomNavItem. BottomNavItem gives the item a short scale bounce when it becomes selected and
 * merges its accessibility into one title description. Only the orders item reports its position
 * upward through onCenterOffset. Icons, avatar borders and labels all take their color from the
 * same selected/unselected choice.
 */
package app.superapp.navigation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigationItem as GalrotixBottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import app.designsystem.extension.NetworkImage
import app.designsystem.extension.conditional
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import superapp.navigation.SuperappRoute

/**
 * Height of the item row only; the 0.5 dp divider above it adds to the bar's total height.
 */
const val BOTTOM_NAVIGATION_HEIGHT_DP = 72

/**
 * Bottom navigation bar with a thin top divider.
 *
 * [onCenterOffset] receives the orders item's position in root coordinates,
 * shifted back by half of the item's size, whenever that item is positioned.
 */
@Composable
fun BottomNavigation(
    bottomItems: ImmutableList<BottomNavigationUiModel>,
    selectedIndex: Int,
    badgeSeenByItemName: ImmutableMap<String, Boolean>,
    modifier: Modifier = Modifier,
    onCenterOffset: (Offset) -> Unit = {},
    onClick: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Divider drawn in the Column, outside the caller's modifier, so that modifier never
        // affects it.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(GalrotixTheme.colors.border.primary),
        )
        // The caller's modifier is applied here to the item row, not to the outer Column.
        Row(
            modifier = modifier
                .height(BOTTOM_NAVIGATION_HEIGHT_DP.dp)
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.secondary),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If selectedIndex is outside the list's indices, no item is selected.
            bottomItems.forEachIndexed { index, item ->
                BottomNavItem(
                    item = item,
                    selected = index == selectedIndex,
                    showBadge = badgeSeenByItemName[item.name] == false,
                    onCenterOffset = onCenterOffset,
                ) {
                    // Callers get the route path, not the index, and get it even when the tapped
                    // item is already selected.
                    onClick(item.routePath)
                }
            }
        }
    }
}

@Composable
internal fun BottomNavigationPreview(
    selectedIndex: Int = 0,
) {
    // Default items built with fixed flags and an empty badge map, so the preview never shows a
    // badge.
    val bottomItems = getDefaultBottomNavigationItems(true, false, false)
    PassengerPreviewTheme {
        BottomNavigation(
            bottomItems = bottomItems,
            selectedIndex = selectedIndex,
            badgeSeenByItemName = persistentMapOf(),
            onClick = {},
        )
    }
}

@Composable
private fun RowScope.BottomNavItem(
    item: BottomNavigationUiModel,
    selected: Boolean,
    showBadge: Boolean,
    onCenterOffset: (Offset) -> Unit,
    onClick: () -> Unit,
) {

    val context = LocalContext.current
    // Remembered per item, so the scale survives recomposition; its value is read during
    // composition, so each animation frame recomposes the icon.
    val scaleAnimation = remember { Animatable(1f) }

    // This is keyed on selected, so the bounce (1 → 0.9 → 1 over 200 ms) runs when an item becomes
    // selected, including its first composition while selected. Deselection restarts the effect,
    // which then resets the scale to 1 and returns.
    LaunchedEffect(selected) {
        if (!selected) {
            scaleAnimation.snapTo(1f)
            return@LaunchedEffect
        }
        scaleAnimation.animateTo(0.9f, tween(100))
        scaleAnimation.animateTo(1f, tween(100))
    }

    // clearAndSetSemantics drops the label and icon semantics underneath, leaving one node with
    // the title as its content description and the item's test tag.
    val baseModifier = Modifier
        .clearAndSetSemantics { applyItemSemantics(item, context, this) }
        .semantics(mergeDescendants = false) { applyTestTagSemantics(this) }
        .testTag(item.testTag)
        .padding(bottom = 7.dp)

    // Only the orders item reports its position to the caller.
    val itemModifier = baseModifier.conditional(
        Modifier.onGloballyPositioned { coords ->
            reportCenterOffset(onCenterOffset, coords)
        },
        item.routePath == SuperappRoute.WithBottomNavigationRoute.OrdersRoute(),
    )

    // Material BottomNavigationItem under a local alias; it handles the click and the selected
    // state, and this code supplies the icon and label.
    GalrotixBottomNavigationItem(
        selected = selected,
        onClick = onClick,
        icon = {
            BottomNavItemIcon(
                item = item,
                selected = selected,
                showBadge = showBadge,
                scale = scaleAnimation.value,
            )
        },
        modifier = itemModifier,
        label = {
            Text(
                text = stringResource(item.titleRes),
                color = getItemColor(selected),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = GalrotixTheme.typography.label.xSmall
            )
        },
    )
}

@Composable
private fun BottomNavItemIcon(
    item: BottomNavigationUiModel,
    selected: Boolean,
    showBadge: Boolean,
    scale: Float,
) {
    // The scale is applied to the whole BadgedBox, so the badge dot bounces together with the icon
    // or avatar.
    BadgedBox(
        badge = {
            AnimatedVisibility(
                visible = showBadge
            ) {
                // While the badge hides, showBadge is already false, so the exit runs on empty
                // content and the dot disappears at once; only showing it is animated.
                if (showBadge) {
                    Badge(
                        containerColor = GalrotixTheme.colors.surface.negative
                    )
                }
            }
        },
        modifier = Modifier
            .padding(bottom = 1.dp)
            .scale(scale)
    ) {
        // The property is copied to a local so that the null check smart-casts it for
        // NetworkImage.
        val avatarUrl = item.avatarUrl
        if (avatarUrl != null) {
            // Avatar replaces the icon resources entirely; a selected item gets a 1 dp circular
            // border in the selected color instead of a tint.
            NetworkImage(
                model = avatarUrl,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .conditional(
                        Modifier.border(1.dp, getItemColor(selected), CircleShape),
                        condition = selected,
                    ),
            )
        } else {
            // contentDescription is null because the item's semantics already come from its title.
            Icon(painter = getIconResource(item, selected), contentDescription = null, tint = getItemColor(selected))
        }
    }
}

/**
 * Runs inside clearAndSetSemantics; it resolves the title through Context because this lambda is
 * not composable and cannot call stringResource.
 */
private fun applyItemSemantics(
    item: BottomNavigationUiModel,
    context: Context,
    receiver: SemanticsPropertyReceiver,
) {
    with(receiver) {
        testTagsAsResourceId = true
        testTag = item.testTag
        contentDescription = context.getString(item.titleRes)
    }
}

/**
 * Sets testTagsAsResourceId again on a separate node added after the cleared one, so test
 * frameworks can read the tag as a resource id.
 */
private fun applyTestTagSemantics(receiver: SemanticsPropertyReceiver) {
    receiver.testTagsAsResourceId = true
}

/**
 * Subtracts half the item's width and height from its top-left root position; for example, an item
 * at (300, 1800) that is 120 × 144 px reports (240, 1728).
 */
private fun reportCenterOffset(onCenterOffset: (Offset) -> Unit, coords: LayoutCoordinates) {
    val x = coords.positionInRoot().x - coords.size.width / 2f
    val y = coords.positionInRoot().y - coords.size.height / 2f
    onCenterOffset(Offset(x, y))
}

/**
 * Chooses between the two drawable resources; it is only reached when the item has no avatar URL.
 */
@Composable
private fun getIconResource(item: BottomNavigationUiModel, selected: Boolean): Painter {
    return painterResource(
        if (selected) {
            item.selectedIconRes
        } else {
            item.unSelectedIconRes
        },
    )
}

/**
 * Shared by the label text, the icon tint and the avatar border, so all three switch color
 * together on selection.
 */
@Composable
private fun getItemColor(selected: Boolean) = if (selected) GalrotixTheme.colors.content.primary else GalrotixTheme.colors.content.tertiary
