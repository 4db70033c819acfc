/*
 * Builds the search bottom sheet: a lazy column whose pinned header holds the search box and whose
 * body shows the state of the search results. SearchBottomSheetContent composes the header and can
 * request focus. It then hands the Loadable result to addLoadableItems, which picks a failure
 * message, a shimmer placeholder, the result rows or nothing. Loaded results go through
 * addSearchItemsLoaded, which shows a no-result message for an empty list only while the search
 * text is non-empty, and otherwise adds one SearchItem row per result. The no-op functions serve
 * as default or preview callbacks.
 */
package searchbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.flags.LatLng as LatLng2
import app.bellaza.core.ui.designsystem.components.row.selector.CalbevanSelectorRow
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.search3.SearchBoxUiModel
import app.search3.SearchIconUiModel
import app.search3.SearchItemUiModel
import app.shapes.CalbevanTheme
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import favoriteui.FavoriteUiModel
import kotlinx.collections.immutable.ImmutableList as c_2
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import permission2.PermissionStateHolder
import row.RowLeadingContent
import shimmer.MapsiShimmerAnimation
import textframe.TextFrameContent

/**
 * Sample result built from the model's mock with fixed text and the Recent icon kind; since that
 * kind is not Remote, SearchItem would draw it with the local clock icon.
 */
val mockSearchItem = SearchItemUiModel.mock.copy(
    title = "کوچه بهشت اول",
    description = "تهران، میرداماد",
    location = LatLng2.mock,
    iconUiModel = SearchIconUiModel.Recent
)

/**
 * No-op callbacks: the first is the default for onHeaderAction in SearchBottomSheetContent, and
 * the other two fill the item and favorite callbacks in the preview.
 */
fun ignoreHeaderAction(it: PermissionStateHolder) {}
fun ignoreItemClick(it: SearchItemUiModel) {}
fun ignoreFavoriteClick(it: FavoriteUiModel) {}

/**
 * Shown for a loaded but empty result list once text has been typed: a 40dp top gap, a not-found
 * image, then a headline and a hint centered under it, both in the tertiary content color. The
 * image has no content description, so accessibility services skip it and the texts carry the
 * message.
 */
@Composable
fun SearchItemsEmptyContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(40.dp))
        Image(
            painter = painterResource(BellazaIcons.ic_bellaza_search_not_found),
            contentDescription = null
        )
        // fillMaxWidth together with center alignment keeps both texts centered across the full
        // sheet width, even when they wrap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = CalbevanTheme.paddings.p24,
                    vertical = CalbevanTheme.paddings.p16
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(BellazaStrings.bellaza_no_result_found),
                modifier = Modifier.padding(
                    top = CalbevanTheme.paddings.p8
                ),
                color = CalbevanTheme.colors.content.tertiary,
                style = CalbevanTheme.typography.headline.xSmall,
            )
            Text(
                text = stringResource(BellazaStrings.bellaza_please_check_spelling_and_connection),
                modifier = Modifier.padding(
                    vertical = CalbevanTheme.paddings.p8
                ),
                color = CalbevanTheme.colors.content.tertiary,
                style = CalbevanTheme.typography.body.small,
            )
        }
    }
}

/**
 * Shown when the result state is Failed; the layout matches the empty state minus the image. The
 * outer column aligns to Start, but the inner column fills the width and centers its children, so
 * the texts still appear centered.
 */
@Composable
fun SearchItemsFailedContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(40.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = CalbevanTheme.paddings.p24,
                    vertical = CalbevanTheme.paddings.p16
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(BellazaStrings.bellaza_an_error_happened),
                modifier = Modifier.padding(
                    top = CalbevanTheme.paddings.p8
                ),
                color = CalbevanTheme.colors.content.tertiary,
                style = CalbevanTheme.typography.headline.xSmall,
            )
            Text(
                text = stringResource(BellazaStrings.bellaza_please_try_again),
                modifier = Modifier.padding(
                    vertical = CalbevanTheme.paddings.p8
                ),
                color = CalbevanTheme.colors.content.tertiary,
                style = CalbevanTheme.typography.body.small,
            )
        }
    }
}

/**
 * Placeholder for the Loading state: four identical shimmer rows. Each row has a 24dp circle where
 * the icon goes, a 20dp gap, then a 100 by 25dp bar over a 200 by 20dp bar separated by 2dp,
 * roughly matching a result row's title and description.
 */
@Composable
fun SearchItemsLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = CalbevanTheme.paddings.p20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(4) {
            // IntrinsicSize.Max makes each row as tall as its tallest child, the text column: 25 +
            // 2 + 20dp of bars plus 12dp padding above and below gives 71dp, and the circle is
            // centered vertically against that.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                MapsiShimmerAnimation(
                    modifier = Modifier.size(24.dp),
                    shape = CalbevanTheme.shapes.circle
                )
                Spacer(modifier = Modifier.width(20.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = CalbevanTheme.paddings.p12),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    MapsiShimmerAnimation(
                        modifier = Modifier
                            .width(100.dp)
                            .height(25.dp),
                        shape = CalbevanTheme.shapes.r16
                    )
                    Spacer(modifier = Modifier.size(2.dp))
                    MapsiShimmerAnimation(
                        modifier = Modifier
                            .width(200.dp)
                            .height(20.dp),
                        shape = CalbevanTheme.shapes.r16
                    )
                }
            }
        }
    }
}

/**
 * Maps the result state onto lazy list items. isLoading only matters for Loaded, where it is
 * forwarded to decide whether an empty list shows the no-result message. Failed and Loading each
 * add exactly one item and NotLoaded adds none, so the area below the header stays blank before
 * the first search.
 */
fun LazyListScope.addLoadableItems(
    isLoading: Boolean,
    state: Loadable<c_2<SearchItemUiModel>>,
    onItemClick: (SearchItemUiModel) -> Unit
) {
    when (state) {
        is Failed -> {
            item { SearchItemsFailedContent() }
        }

        is Loading -> {
            item { SearchItemsLoadingContent() }
        }

        is Loaded -> {
            addSearchItemsLoaded(
                isLoading = isLoading,
                items = state.data,
                onItemClick = onItemClick
            )
        }

        is NotLoaded -> {
            /**
             * Do nothing
             * */
        }
    }
}

/**
 * Adds one row per result by index, using the count overload of items. No key is given, so rows
 * are identified by position and any state kept inside a row stays with its position rather than
 * with the result.
 */
fun LazyListScope.addSearchResultItems(
    items: c_2<SearchItemUiModel>,
    onItemClick: (SearchItemUiModel) -> Unit,
) {
    items(
        itemContent = {
            val item = items[it]
            SearchItem(
                title = item.title,
                description = item.description,
                icon = item.iconUiModel,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The click hands back the whole model rather than just its text, so the caller
                // also receives the location and icon kind.
                onItemClick(item)
            }
        },
        count = items.count()
    )
}

/**
 * An empty list still adds one item so the no-result content has a slot; while isLoading is true,
 * that item composes nothing and takes no space. For example, with empty search text and zero
 * results, isLoading is true and only the header shows; with text typed and zero results, the
 * message appears.
 */
fun LazyListScope.addSearchItemsLoaded(
    isLoading: Boolean,
    items: c_2<SearchItemUiModel>,
    onItemClick: (SearchItemUiModel) -> Unit
) {
    if (items.isEmpty()) {
        item {
            if (isLoading.not()) {
                SearchItemsEmptyContent()
            }
        }
    } else {
        addSearchResultItems(
            items = items,
            onItemClick = onItemClick,
        )
    }
}

/**
 * Renders one result as a selector row with the title over the description and a 32dp leading icon
 * loaded from the URL when the icon model is Remote. Every other icon kind, Recent included, falls
 * back to the same local clock icon.
 */
@Composable
fun SearchItem(
    title: String,
    description: String,
    icon: SearchIconUiModel,
    modifier: Modifier = Modifier,
    onSearchItemClicked: () -> Unit
) {
    CalbevanSelectorRow(
        leadingContent = if (icon is SearchIconUiModel.Remote) {
            RowLeadingContent.Icon.Remote(
                url = icon.url,
                size = 32.dp
            )
        } else {
            RowLeadingContent.Icon.Local(
                icon = BellazaIcons.ic_bellaza_clock_arrow_circlepath,
                size = 32.dp
            )
        },
        textFrameContent = TextFrameContent.TitleAndDescription(
            title = title,
            description = description
        ),
        modifier = modifier,
        onClick = onSearchItemClicked
    )
}

/**
 * elevation is forwarded unchanged as the header's progress and showHeader as its showFavorites
 * flag. onHeaderAction becomes the your-location click and defaults to a no-op.
 */
@Composable
fun SearchBottomSheetContent(
    elevation: Float,
    showHeader: Boolean,
    searchBoxUiModel: SearchBoxUiModel,
    searchItemsLoadable: Loadable<c_2<SearchItemUiModel>>,
    focusRequester: FocusRequester,
    defaultSearchText: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    onSearchTextChanged: (String) -> Unit,
    onSearchBoxFocused: () -> Unit,
    onBackClicked: () -> Unit,
    onLocationSelectOnMapClicked: () -> Unit,
    onHeaderAction: (PermissionStateHolder) -> Unit = ::ignoreHeaderAction,
    onSearchItemClicked: (SearchItemUiModel) -> Unit,
    onFavoriteClicked: (FavoriteUiModel) -> Unit,
) {
    // Remembered per searchBoxUiModel, so a new model rebuilds the derived state. Its value is
    // true when the search text is empty and is passed below as isLoading, which hides the
    // no-result message until something is typed.
    val isSearchEmpty = remember(searchBoxUiModel) { derivedStateOf { searchBoxUiModel.text.isEmpty() } }
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // stickyHeader pins the search header to the top while result rows scroll beneath it, and
        // the surface background keeps those rows from showing through.
        stickyHeader {
            SearchHeaderContent(
                focusRequester = focusRequester,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CalbevanTheme.colors.surface.primary),
                searchBoxUiModel = searchBoxUiModel,
                onSearchTextChanged = onSearchTextChanged,
                onSearchBoxFocused = onSearchBoxFocused,
                defaultSearchText = defaultSearchText,
                progress = elevation,
                placeholder = placeholder,
                showFavorites = showHeader,
                onSelectLocationOnMapClicked = onLocationSelectOnMapClicked,
                onBackClicked = onBackClicked,
                onYourLocationClicked = onHeaderAction,
                onFavoriteClicked = onFavoriteClicked,
            )
            // Keyed on autoFocus, the effect runs when the header enters composition and again
            // whenever the flag changes, requesting focus only when the flag is true. Because
            // effects run after composition, the header above is already composed when focus is
            // requested.
            LaunchedEffect(autoFocus) {
                if (autoFocus) {
                    focusRequester.requestFocus()
                }
            }
        }
        addLoadableItems(
            isLoading = isSearchEmpty.value,
            state = searchItemsLoadable,
            onItemClick = onSearchItemClicked
        )
    }
}

//region preview
fun ignoreHeaderInput(it: PermissionStateHolder) {}
/**
 * No-op callbacks for the preview's text, back, focus and map-selection events.
 */
fun ignoreSearchText(it: String) {}
fun ignoreBackClick() {}
fun ignoreSearchBoxFocus() {}
fun ignoreLocationSelect() {}

/**
 * Builds a search box model from searchText, wires every callback to a no-op, and fixes the header
 * to progress 1 with favorites hidden, so only the result state, the text and autofocus vary
 * between previews.
 */
@Composable
fun SearchBottomSheetContentPreview(
    searchItemsLoadable: Loadable<c_2<SearchItemUiModel>>,
    searchText: String,
    autoFocus: Boolean,
) {
    val searchBoxUiModel = SearchBoxUiModel(
        text = searchText,
    )
    val focusRequester = FocusRequester()

    SearchBottomSheetContent(
        searchBoxUiModel = searchBoxUiModel,
        searchItemsLoadable = searchItemsLoadable,
        focusRequester = focusRequester,
        onSearchTextChanged = ::ignoreSearchText,
        onSearchBoxFocused = ::ignoreSearchBoxFocus,
        onBackClicked = ::ignoreBackClick,
        defaultSearchText = "مبدا را انتخاب کنید",
        placeholder = "مبدا را انتخاب کنید",
        onLocationSelectOnMapClicked = ::ignoreLocationSelect,
        onHeaderAction = ::ignoreHeaderInput,
        onSearchItemClicked = ::ignoreItemClick,
        onFavoriteClicked = ::ignoreFavoriteClick,
        autoFocus = autoFocus,
        showHeader = false,
        elevation = 1f,
    )
}
//endregion
