/*
 * Lays out the ride request location picker's sheet as one column: grabber, header, search field,
 * optional recent suggestions, then favorites or search results. It keeps no state of its own.
 * Each value arrives as a parameter, and each user action leaves through a callback, so the caller
 * owns the query, the sheet position and the results. sheetProgress is handed to the header as its
 * scale and to the recents and results as their progress and alpha, so these parts change as the
 * sheet opens. A LaunchedEffect keyed on the sheet's target value asks for a retry when a failed
 * search meets an expanding sheet.
 */
package bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.testTag
import app.selectlocation.MapSheetHeight
import app.selectlocation.RideRequestTopRecentSuggestionUiModel
import app.resource.Failure
import app.resource.Resource
import app.search.model.SearchEntrance
import app.selectlocation.SelectLocationTestTags
import app.theme2.GalrotixTheme
import app.ridepreview.map.RideRequestSearchItem
import app.ui.entrance.SelectLocationBottomSheetHeader
import app.ui.entrance.SelectLocationBottomSheetSearchContent
import com.zalrerex.cartographer.LatLng
import designsystem.components.Grabber
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import search2.RecentsLocations
import search2.RideRequestSearchBarTextField
import taxi.tap30.Favorite
import riderequest.viewmodel.SelectLocationState
import taxi.tap30.riderequest.R

/**
 * Sheet body of the ride request's origin/destination picker: grabber, header, search bar and the
 * favorites/search results below. Built like the add-favorite picker's sheet; every user action is
 * reported back through the callbacks.
 */
@Composable
fun SelectLocationBottomSheetContent(
    sheetProgress: Float,
    isOrigin: Boolean,
    query: String,
    placeHolder: String,
    isSearchBarExpanded: Boolean,
    sheetTargetValue: SheetValue,
    isProgressNearZero: Boolean,
    shouldShowConfirmButton: Boolean,
    favorites: ImmutableList<Favorite>,
    selectLocationState: SelectLocationState,
    searchResult: Resource<List<RideRequestSearchItem>>,
    topRecentSuggestions: Resource<List<RideRequestTopRecentSuggestionUiModel>?>,
    shouldShowTopRecents: Boolean,
    pins: ImmutableSet<LatLng>,
    onQueryChange: (String) -> Unit,
    onCloseClick: () -> Unit,
    onExpand: () -> Unit,
    onRetryClick: () -> Unit,
    onMapSearchBarClick: () -> Unit,
    onFavoriteClick: (Favorite) -> Unit,
    onAddToFavoriteClick: (LatLng) -> Unit,
    onAddFavoriteClick: () -> Unit,
    onSelectByMapClick: () -> Unit,
    onSearchItemClick: (RideRequestSearchItem) -> Unit,
    onTopRecentSuggestionClick: (RideRequestTopRecentSuggestionUiModel) -> Unit,
    onTopRecentSuggestionsShown: () -> Unit,
    onSearchEntranceItemClick: (SearchEntrance) -> Unit,
    interCityTitle: String?,
    isInterCityWithText: Boolean,
    onSuggestionFabClick: () -> Unit,
) {
    // Test tags are looked up by the collapsed state of the search bar.
    val isSearchBarCollapsed = !isSearchBarExpanded

    // A failed search is searched again when the sheet is opened anew.
    LaunchedEffect(sheetTargetValue) {
        // The effect is keyed only on sheetTargetValue, so searchResult is read once per target
        // change. A search that turns to Failure while the target stays Expanded is not retried
        // until the target moves away and back.
        if (sheetTargetValue == SheetValue.Expanded && searchResult is Failure) {
            onRetryClick()
        }
    }

    // The inter-city title is used only when isInterCityWithText is true and interCityTitle is
    // non-null. For example, isInterCityWithText true with a null title falls back to the origin
    // or destination string.
    val title = if (isInterCityWithText && interCityTitle != null) {
        interCityTitle
    } else if (isOrigin) {
        stringResource(R.string.choose_origin)
    } else {
        stringResource(R.string.choose_destination)
    }

    // clip comes before background, so the surface colour is painted inside the shape with the top
    // two corners rounded by 20dp and is not drawn square behind them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(GalrotixTheme.colors.surface.primary)
            .testTag(SelectLocationTestTags.BOTTOM_SHEET_VIEW),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tapping the full-width grabber calls onExpand with no ripple, the same callback the
        // header gets, so both lead to the caller's expand handling.
        Grabber(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithNoRipple(onClick = onExpand)
        )

        // The header receives sheetProgress unchanged as its scale, so the caller's progress value
        // sets the header's size.
        SelectLocationBottomSheetHeader(
            scale = sheetProgress,
            title = title,
            selectLocationTestTags = SelectLocationTestTags,
            onCloseClick = onCloseClick,
            onExpand = onExpand
        )

        // A collapsed bar shows an empty field, even while a query is held, and a tap on it opens the search.
        val searchQuery = if (isSearchBarExpanded) query else ""

        // Clearing the field sends an empty string through onQueryChange, the same path as typing.
        // The caller's query then becomes empty, which brings favorites and select-by-map back
        // into the content below.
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
            onClearTextFieldClick = { onQueryChange("") },
            onSearchClick = onMapSearchBarClick,
            testTag = SelectLocationTestTags.textField(isSearchBarCollapsed)
        )

        // Top recent suggestions sit under the search bar and fade out as the sheet opens.
        if (shouldShowTopRecents) {
            // The recents get the same sheetProgress as the header and the Resource as given, with
            // its list allowed to be null.
            RecentsLocations(
                progress = sheetProgress,
                topRecentSuggestions = topRecentSuggestions,
                onItemClick = onTopRecentSuggestionClick,
                onTopRecentSuggestionsShown = onTopRecentSuggestionsShown,
                onAddToFavoriteClicked = onAddToFavoriteClick,
            )
        }

        // This content gets the full query, not the blanked searchQuery. With the bar collapsed
        // and "air" held, the field looks empty, but favorites stay hidden, select-by-map is gone
        // and results for "air" are listed. Favorites need an empty query and at least one
        // favorite. Select-by-map needs only an empty query.
        SelectLocationBottomSheetSearchContent(
            query = query,
            alpha = sheetProgress,
            favoritesVisible = query.isEmpty() && favorites.isNotEmpty(),
            showSelectByMap = query.isEmpty(),
            favorites = favorites,
            isFavoriteEditable = true,
            searchResult = searchResult,
            selectLocationTestTags = SelectLocationTestTags,
            onFavoriteClick = onFavoriteClick,
            onAddFavoriteClick = onAddFavoriteClick,
            onSelectByMapClick = onSelectByMapClick,
            onSearchItemClick = onSearchItemClick,
            onSearchEntranceItemClick = onSearchEntranceItemClick
        )
    }
}
