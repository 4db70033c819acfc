/*
 * Helpers for a tabbed bottom sheet of ride preview categories: they pick which tabs to show, find
 * the tab holding the selected service, choose a starting service key and compute sheet heights.
 * The peek height adds a fixed header, the tab strip, the visible part of the list and the bottom
 * inset. When collapsed, the list part comes from measured item heights in display order. Compact
 * progress turns the sheet's drag state into a value that runs from 1 to 0.
 */
package ridepreviewscreen

import androidx.compose.material.BottomSheetValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.preview3.ItemState
import app.preview3.RidePreviewCategoryUiModel
import app.preview3.RidePreviewGroupItemUiModel
import app.preview3.RidePreviewItem
import app.preview3.RidePreviewServiceItemUiModel
import app.ui.scaffold.TouchableBottomSheetState
import ridepreview.viewmodel.SelectedRidePreviewService

const val TABULAR_LIST_BOTTOM_PADDING_DP = 6
const val TABULAR_TABS_BOTTOM_PADDING_DP = 6
const val TABULAR_TAB_HEIGHT_DP = 52
const val TABULAR_HEIGHT_ANIMATION_DURATION = 200
const val TABULAR_BANNER_FADE_DURATION = 150
const val TABULAR_HEADER_HEIGHT_DP = 13

// Services of an item, with a group's default service first.
fun servicesOf(item: RidePreviewItem): List<RidePreviewServiceItemUiModel> {
    return when (item) {
        is RidePreviewServiceItemUiModel -> listOf(item)
        is RidePreviewGroupItemUiModel -> {
            val defaultService = item.services.firstOrNull {
                it.key.value == item.defaultServiceKey
            } ?: return item.services

            listOf(defaultService) + item.services.filterNot {
                it.key.value == item.defaultServiceKey
            }
        }
        else -> emptyList()
    }
}

fun RidePreviewCategoryUiModel.containsService(key: String): Boolean =
    items.any { it.containsService(key) }

fun RidePreviewItem.containsService(key: String): Boolean {
    return when (this) {
        is RidePreviewServiceItemUiModel -> this.key.value == key
        is RidePreviewGroupItemUiModel -> defaultServiceKey == key || services.any {
            it.key.value == key
        }
        else -> false
    }
}

fun getActiveTabCategory(
    tabs: List<RidePreviewCategoryUiModel>,
    selected: SelectedRidePreviewService?,
): RidePreviewCategoryUiModel? {
    if (tabs.isEmpty()) return null
    // With no selection the first tab is active, and a selection found in no tab also falls back
    // to it; tabs are not filtered for emptiness here.
    val selectedKey = selected?.key ?: return tabs.first()
    return tabs.firstOrNull { it.containsService(selectedKey) } ?: tabs.first()
}

const val TABULAR_TABS_SIZE_KEY = "__TABULAR_TABS__"

fun tabularBannerSizeKey(tabKey: String): String = "__TABULAR_BANNER__$tabKey"

fun RidePreviewCategoryUiModel.itemKeysInOrder(): List<String> = items.map { it.key.value }

// 1 when the sheet rests collapsed, falling to 0 as it expands.
fun TouchableBottomSheetState.tabularCompactProgress(): Float {
    val progress = progress
    val raw = progress.fraction.coerceIn(0f, 1f)
    return when {
        progress.from == BottomSheetValue.Collapsed && progress.to == BottomSheetValue.Collapsed -> 1f
        // Dragging from Expanded to Collapsed at fraction 0.5 gives 0.5, while Collapsed to
        // Expanded at 0.25 gives 0.75; Expanded at rest gives 0.
        progress.from == BottomSheetValue.Expanded && progress.to == BottomSheetValue.Collapsed -> raw
        progress.from == BottomSheetValue.Collapsed && progress.to == BottomSheetValue.Expanded -> 1f - raw
        else -> 0f
    }
}

fun isTabularBannerInInitialHeight(itemCount: Int): Boolean = itemCount <= 3

// First three items in full, half of the fourth, plus the banner when the list is short.
fun tabularInitialListHeight(
    orderedItemHeights: List<Dp>,
    listHeight: Dp = 0.dp,
): Dp {
    if (orderedItemHeights.isEmpty()) return 0.dp
    val itemCount = orderedItemHeights.size
    val initialFullHeight = orderedItemHeights
        .take(3)
        .fold(0.dp) { acc, height -> acc + height }
    val fourthItemHeight = orderedItemHeights.getOrNull(3) ?: 0.dp
    val includeBanner = isTabularBannerInInitialHeight(itemCount)
    // With four items of 60dp each, the result is 180 + 30 + 0 = 210dp; with three such items and
    // listHeight 40dp, it is 180 + 0 + 46 = 226dp.
    val bannerHeight = if (includeBanner) listHeight + TABULAR_LIST_BOTTOM_PADDING_DP.dp else 0.dp
    return initialFullHeight + (fourthItemHeight * 0.5f) + bannerHeight
}

fun calculateTabularPeekHeight(
    orderedItemHeights: List<Dp>,
    listHeight: Dp,
    isExpanded: Boolean,
    bottomInset: Dp,
    tabsHeight: Dp = TABULAR_TAB_HEIGHT_DP.dp + TABULAR_TABS_BOTTOM_PADDING_DP.dp,
    initialPadding: Dp = 0.dp,
): Dp {
    val listVisibleHeight = if (isExpanded) {
        listHeight + TABULAR_LIST_BOTTOM_PADDING_DP.dp
    } else {
        // The collapsed list receives initialPadding as its banner height.
        tabularInitialListHeight(orderedItemHeights, initialPadding)
    }
    val headerHeight = TABULAR_HEADER_HEIGHT_DP.dp
    // For example, 13 + 58 + 210 + 24dp of inset gives 305dp.
    return headerHeight + tabsHeight + listVisibleHeight + bottomInset
}

fun shouldShowCategoryTabs(visibleTabs: List<RidePreviewCategoryUiModel>): Boolean =
    visibleTabs.size > 1

fun getVisibleTabs(tabs: List<RidePreviewCategoryUiModel>): List<RidePreviewCategoryUiModel> {
    return tabs.filter { it.items.isNotEmpty() }
}

fun getFirstServiceKey(category: RidePreviewCategoryUiModel): String? {
    val services = category.items.flatMap { servicesOf(it) }
    // Services are ordered by servicesOf, so a group's default comes first; the first service that
    // is not Disabled wins, then the first of any state, and null if there are none.
    return services.firstOrNull { it.itemState != ItemState.Disabled }?.key?.value
        ?: services.firstOrNull()?.key?.value
}
