/*
 * Draws the bottom sheet used to pick a location when adding a favorite: a grabber, a header, a
 * search bar and a content area listing favorites or search results. All state comes from the
 * caller, including the query, the expanded flag, the favorites and the search result, and every
 * user action goes back out through a callback. sheetHeight sets both the header scale and the
 * content alpha, so those parts follow the sheet as it is dragged. A flag built from the query and
 * the favorites decides whether the favorites list is shown instead of search results.
 */
package addfavorite.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.testTag
import kotlinx.collections.immutable.ImmutableList
import app.resource.Resource
import app.ridepreview.map.RideRequestSearchItem
import app.selectlocation.MapSheetHeight
import app.search.model.SearchEntrance
import app.selectlocation.SelectLocationTestTags
import app.theme2.GalrotixTheme
import app.ui.entrance.SelectLocationBottomSheetHeader
import app.ui.entrance.SelectLocationBottomSheetSearchContent
import designsystem.components.Grabber
import search2.RideRequestSearchBarTextField
import taxi.tap30.Favorite

/**
 * Holds no state of its own, so typing, clearing, closing and picking only take effect once the
 * caller updates its parameters. In this sheet favorites can only be picked: isFavoriteEditable is
 * false and onAddFavoriteClick does nothing, while the select-by-map entry is always offered.
 */
@Composable
fun AddFavoriteSelectLocationBottomSheetContent(
    sheetHeight: Float,
    bottomSheetTitle: String,
    query: String,
    placeHolder: String,
    isSearchBarExpanded: Boolean,
    favorites: ImmutableList<Favorite>,
    searchResult: Resource<List<RideRequestSearchItem>>,
    onQueryChange: (String) -> Unit,
    onCloseClick: () -> Unit,
    onExpand: () -> Unit,
    onClearSearchTextFieldClick: () -> Unit,
    onMapSearchBarClick: () -> Unit,
    onFavoriteClick: (Favorite) -> Unit,
    onSelectByMapClick: () -> Unit,
    onSearchItemClick: (RideRequestSearchItem) -> Unit,
    onSearchEntranceItemClick: (SearchEntrance) -> Unit
) {
    // Test tags are looked up by the collapsed state of the search bar
    val isSearchBarCollapsed = !isSearchBarExpanded
    // The remember keys are needed because query and favorites are plain parameters, not State
    // reads. derivedStateOf alone would not see them change and would keep its first result.
    val showEmptyState by remember(query, favorites) {
        derivedStateOf {
            // For example, an empty query with two favorites gives true. As soon as the user types
            // "a", it becomes false and the content switches to search results.
            shouldShowEmptyState(
                searchQuery = query,
                favorites = favorites
            )
        }
    }

    // clip comes before background so the surface colour is drawn inside the 20dp rounded top
    // corners. With the two swapped, the background would fill square corners.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(GalrotixTheme.colors.surface.primary)
            .testTag(SelectLocationTestTags.BOTTOM_SHEET_VIEW),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Grabber
        Grabber(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithNoRipple(onClick = onExpand)
        )

        // Header
        SelectLocationBottomSheetHeader(
            scale = sheetHeight,
            title = bottomSheetTitle,
            selectLocationTestTags = SelectLocationTestTags,
            onCloseClick = onCloseClick,
            onExpand = onExpand
        )

        // A collapsed bar always shows an empty field, even if a query is held. For query "cafe"
        // while collapsed, the field shows "" but the content below still gets "cafe"; a tap on it opens the search.
        val searchQuery = if (isSearchBarExpanded) {
            query
        } else {
            ""
        }

        // Search bar
        RideRequestSearchBarTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = MapSheetHeight.TinySpacer.height
                ),
            value = searchQuery,
            placeHolder = placeHolder,
            enabled = isSearchBarExpanded,
            placeholderTextStyle = GalrotixTheme.typography.body.medium,
            textStyle = GalrotixTheme.typography.label.medium,
            showSearchIcon = true,
            contentPadding = PaddingValues(),
            placeholderPadding = PaddingValues(
                start = GalrotixTheme.paddings.padding14,
                end = GalrotixTheme.paddings.padding16
            ),
            onValueChange = onQueryChange,
            onClearTextFieldClick = onClearSearchTextFieldClick,
            onSearchClick = onMapSearchBarClick,
            testTag = SelectLocationTestTags.textField(isSearchBarCollapsed)
        )

        // Search Content (Favorites or Search Results)
        SelectLocationBottomSheetSearchContent(
            query = query,
            alpha = sheetHeight,
            favoritesVisible = showEmptyState && favorites.isNotEmpty(),
            showSelectByMap = true,
            favorites = favorites,
            isFavoriteEditable = false,
            searchResult = searchResult,
            selectLocationTestTags = SelectLocationTestTags,
            onFavoriteClick = onFavoriteClick,
            onAddFavoriteClick = {},
            onSelectByMapClick = onSelectByMapClick,
            onSearchItemClick = onSearchItemClick,
            onSearchEntranceItemClick = onSearchEntranceItemClick
        )
    }
}

/**
 * True only when nothing has been typed and at least one favorite exists. An empty query with no
 * favorites gives false, and so does "home" with three favorites.
 */
private fun shouldShowEmptyState(searchQuery: String, favorites: ImmutableList<Favorite>) =
    searchQuery.isEmpty() && favorites.isNotEmpty()
