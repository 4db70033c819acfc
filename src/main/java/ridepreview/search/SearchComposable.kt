package ridepreview.search

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.search.model.SearchResultItem
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.lightGray
import app.compose.toolbar.ToolbarBackButton
import app.location7.LocationType
import compose.extension.bottomImePaddingValue
import compose.extension.topStatusBarPadding
import designsystem.tools.AlphaArrayHolder
import designsystem.tools.stable
import favoriterow.FavoriteRow
import favoriterow.ShortAddFavoriteItem
import kotlinx.coroutines.delay
import kotlinx.collections.immutable.ImmutableList as c_2
import app.resource.Resource
import app.resource.Success
import app.resource.Loading
import nearby.api.Entrance
import ridepreview.entrance.OldEntranceBottomSheet
import ridepreview.entrance.SelectableEntranceUiModel
import ridepreview.safety.OriginSubmissionButton
import taxi.tap30.Favorite
import taxi.tap30.passenger.feature.ridepreview.R
import unnamed.Shimmer

@Composable
fun SearchComposable(
    modifier: Modifier = Modifier,
    searchText: String,
    startContent: @Composable () -> Unit,
    searchResultState: Resource<List<SearchResultItem>>,
    favorites: Resource<c_2<Favorite>>,
    forceExpanded: Boolean = false,
    showFavoritesOnSearch: Boolean = false,
    favoritesEnabled: Boolean = false,


    searchBoxState: SearchBoxState,
    onSelectOriginSubmitted: () -> Unit,
    onSearchValueChanged: (String) -> Unit,
    onSearchItemClicked: (SearchResultItem) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    selectedLocationText: String,
    onBackIconClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    onFavoriteClicked: (Favorite) -> Unit,
    onFavoriteLongClicked: (Favorite) -> Unit,
    onAddFavoriteClicked: () -> Unit,
    searchTextState: LocationType,
    selectedEntranceIndex: Int?,
    entranceList: List<Entrance>,
    onEntranceSelectedListener: (Int) -> Unit,
    submitLocationButtonText: String,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val showListContent = remember { mutableStateOf(false) }
    val showFavoriteContent =
        remember(searchBoxState, favorites, forceExpanded) {
            mutableStateOf(
                (searchBoxState == SearchBoxState.Expanded || forceExpanded) &&
                    favorites is Success,
            )
        }

    // This effect restarts on every change of searchBoxState. On Expanded it waits 280 ms before
    // showing the list. If the box collapses sooner, the coroutine is cancelled and the list stays
    // hidden. On Collapsed it hides the list at once, with no delay.
    LaunchedEffect(key1 = searchBoxState) {
        if (searchBoxState == SearchBoxState.Expanded) {
            // During these 280 ms, SearchResults gets isLoading = true and showSkeletonSuggestion
            // = false, so it draws nothing at all, not even shimmer rows.
            delay(280L)
            showListContent.value = true
        } else {
            showListContent.value = false
        }
    }

    // This effect only ever sets the flag to true and never clears it. Clearing happens when the
    // keyed remember above builds a fresh state. Example: collapsed, not forced,
    // showFavoritesOnSearch true and Success with two favorites gives true, so the favorite row
    // can appear in collapsed mode. forceExpanded is read here but is not a key of this effect.
    LaunchedEffect(favorites, searchBoxState) {
        if (favorites is Success) {
            if (favorites.data.isNotEmpty() && showFavoritesOnSearch && !forceExpanded) {
                showFavoriteContent.value = true
            }
        }
    }

    if (!forceExpanded &&
        (!showFavoriteContent.value || !showListContent.value) &&
        searchBoxState == SearchBoxState.Collapsed &&
        showFavoritesOnSearch &&
        showFavoriteContent.value
    ) {
        // No action; the states are only read here.
    }

    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The paddings switch with the box state. Collapsed uses start 0 and top 16 dp. Expanded
        // uses start 8 dp and top equal to the status bar inset plus 8 dp.
        Row(
            modifier = Modifier.padding(
                start = if (searchBoxState == SearchBoxState.Collapsed) {
                    0.dp
                } else {
                    8.dp
                },
                top =
                    if (searchBoxState == SearchBoxState.Collapsed) {
                        16.dp
                    } else {
                        topStatusBarPadding() + 8.dp
                    },
                end = 0.dp,
                bottom = 0.dp,
            ),

            horizontalArrangement = Arrangement.Start,

            verticalAlignment = Alignment.CenterVertically,
        ) {
            // backIcon
            if (searchBoxState == SearchBoxState.Expanded) {
                ToolbarBackButton(
                    contentDescription =
                        stringResource(
                            id = R.string.navigate_back_content_description,
                        ),

                    onClick = { onBackIconClicked() },
                )
            }

            // The start padding is 16 dp when collapsed and 4 dp when expanded. In the expanded
            // case the back button sits to the left of the box.
            SearchBox(
                modifier = Modifier.padding(
                    start = if (searchBoxState == SearchBoxState.Collapsed) {
                        16.dp
                    } else {
                        4.dp
                    },
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ),

                value = searchText,
                startContent = startContent,
                selectedLocationTitle = selectedLocationText,
                searchTextState = searchTextState,
                onValueChange = { onSearchValueChanged(it) },
                onVoiceSearchClicked = {
                    onVoiceSearchClicked()
                },
                onSearchBoxClicked = { onSearchBoxClicked() },
                searchBoxState = searchBoxState,
                interactionSource = interactionSource,
            )
        }

        Spacer(Modifier.size(24.dp))

        // The shortcut needs showFavoriteContent, and the effect above sets that only for a
        // non-empty list. So with an empty list in collapsed mode, this shows only when
        // forceExpanded was true and favorites was Success when the state was created.
        if (favorites.data != null &&
            showFavoriteContent.value &&
            searchBoxState == SearchBoxState.Collapsed
        ) {
            if (favorites.data!!.isEmpty()) {
                ShortAddFavoriteItem(
                    title =
                        stringResource(
                            id = taxi.tap30.passenger.feature.favorite.R.string.add_favorite_title,
                        ),

                    onAddFavoriteClicked = onAddFavoriteClicked,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                )
            }
        }

        // Here && binds tighter than ||. The row needs a non-empty list plus one of three
        // conditions: forceExpanded; both favorite and list content shown, which in practice means
        // expanded after the 280 ms delay; or collapsed with showFavoritesOnSearch and the
        // favorite flag set. Example: expanded with two favorites stays hidden for 280 ms, then
        // appears.
        if (!favorites.data.isNullOrEmpty() &&
            (
                (
                    forceExpanded ||
                        showFavoriteContent.value &&
                        showListContent.value
                    ) ||
                    searchBoxState == SearchBoxState.Collapsed &&
                    showFavoritesOnSearch &&
                    showFavoriteContent.value
                )
        ) {
            // The row's bottom padding is 16 dp when collapsed and 24 dp when expanded. The add
            // button shows only when favoritesEnabled is true.
            FavoriteRow(
                favoriteList = favorites.data!!,
                onFavoriteClicked = {
                    onFavoriteClicked(it)
                },
                onFavoriteLongClicked = {
                    onFavoriteLongClicked(it)
                },
                showAddButton = favoritesEnabled,
                onAddFavoriteClicked = {
                    onAddFavoriteClicked()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = if (searchBoxState == SearchBoxState.Collapsed) {
                            16.dp
                        } else {
                            24.dp
                        },
                    ),
            )
        }

        // Until the list content is shown, loading is forced to true whatever the real state is.
        // Example: Success results arriving 100 ms after expanding still count as loading until
        // 280 ms have passed.
        val isLoading = if (showListContent.value) searchResultState is Loading else true
        // The elvis operator applies to the whole if expression. So both hidden content and a null
        // data value give an empty list, and the latter shows the not-found view once loading
        // ends.
        val items = if (showListContent.value) searchResultState.data else {
            null
        } ?: emptyList()
        // The arguments are positional: loading flag, items, click callback, skeleton flag, then
        // modifier. Collapsed forces height 0 so the results take no space. Expanded fills the
        // height. animateContentSize animates between the two over 300 ms with
        // LinearOutSlowInEasing.
        SearchResults(
            isLoading,
            items = items.stable(),
            onSearchItemClicked,
            showListContent.value,
            Modifier
                .animateContentSize(
                    tween(
                        durationMillis = 300,
                        easing = LinearOutSlowInEasing,
                    ),
                )
                .then(
                    if (searchBoxState == SearchBoxState.Expanded) {
                        Modifier.fillMaxHeight()
                    } else {
                        Modifier.height(0.dp)
                    },
                ),
        )

        // The entrance sheet appears only when there are entrances and a selected index is given.
        // Either one missing leaves out both the sheet and its 16 dp spacer.
        if (entranceList.isNotEmpty()) {
            if (selectedEntranceIndex != null) {
                // The models are rebuilt only when entranceList changes. Each model carries its
                // position in entranceList, the same number space as selectedEntranceIndex.
                val entranceModelList = remember(entranceList) {
                    entranceList.mapIndexed { index, entrance ->
                        SelectableEntranceUiModel(index, entrance.title)
                    }
                }
                OldEntranceBottomSheet(
                    items = entranceModelList,
                    selectedIndex = selectedEntranceIndex,
                    showIcon = true,
                    onItemSelectedListener = { onEntranceSelectedListener(it) },
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp,
                    ),
                )
                Spacer(Modifier.size(16.dp))
            }
        }

        // The submit button is drawn in every state, collapsed or expanded, as the last child of
        // the column.
        OriginSubmissionButton(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),

            buttonText = submitLocationButtonText,

            onClicked = {
                onSelectOriginSubmitted.invoke()
            },
        )
    }
}

/**
 * SearchResults shows search results in a scrolling column. The order of the when branches
 * matters: loading is checked first, so an empty list while loading never shows the not-found
 * view.
 */
@Composable
fun SearchResults(
    isLoading: Boolean = true,
    items: AlphaArrayHolder<List<SearchResultItem>>,
    onItemClick: (SearchResultItem) -> Unit,
    showSkeletonSuggestion: Boolean,
    modifier: Modifier = Modifier,
) {
    // This unwraps the stable holder into a plain list. It shadows the parameter for the rest of
    // the body.
    val items = items.value

    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        when {
            isLoading -> {
                if (showSkeletonSuggestion) {
                    // The three shimmer rows appear only when showSkeletonSuggestion is true. From
                    // SearchComposable that flag equals showListContent, so the rows show only
                    // after the 280 ms delay, while the real search is still Loading.
                    repeat(3) { SearchItemShimmer() }
                }
            }

            items.isEmpty() -> {
                // Not-found is centred in a box that fills the column. It appears only when
                // loading is false and the list is empty.
                Box(modifier = Modifier.fillMaxSize()) {
                    NotFoundSearchResult(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }

            else -> {

                items.forEach { item ->
                    key(item.id) {
                        SearchItem(
                            title = item.title,
                            subtitle = item.subtitle,
                            imageUrl = item.iconUrl,
                            distance = item.distance,
                            query = null,
                            onClick = {
                                onItemClick(item)
                            },
                        )
                    }

                }
                // This spacer, sized by bottomImePaddingValue(), is added only after a non-empty
                // result list. It follows the last item inside the scrolling column, so it scrolls
                // with the items.
                Spacer(Modifier.height(bottomImePaddingValue()))
            }

        }


    }
}

/**
 * This is a shimmer placeholder of a given size. It uses the theme background colour with a
 * lightGray highlight, and its shape defaults to the theme's small shape.
 */
@Composable
fun SearchResultShimmerLoading(
    width: Dp,
    height: Dp,
    shape: Shape = MaterialTheme.shapes.small,
) {
    Shimmer(
        width = width,
        height = height,
        backgroundColor = MaterialTheme.colors.background,
        highlight = MaterialTheme.colors.lightGray,
        shape = shape,
    )
}



@Composable
fun SelectOriginBoxPreview2() {
    PassengerOldPreviewTheme(LocalNavigation) {

    }
}

@Composable
fun SelectOriginBoxPreviewWithEntrances() {
    PassengerOldPreviewTheme(LocalNavigation) {

    }
}
