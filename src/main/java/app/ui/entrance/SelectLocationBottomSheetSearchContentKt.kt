/*
 * Builds the search area of a location-selection bottom sheet in Jetpack Compose. The public entry
 * point fades its whole column by the given alpha. When the map option is enabled, it shows a
 * favorites strip and a "select on the map" row. It adds the search component only while alpha is
 * above a tiny threshold. Callbacks go straight down to child components, and the only state kept
 * here is the derived search-visibility flag.
 */
package app.ui.entrance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.ridepreview.map.RideRequestSearchItem
import app.search.model.SearchEntrance
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.theme.PassengerOldTheme
import designsystem.textframe.TextFrameContent
import favoriterow.FavoriteRow
import app.resource.Resource
import app.selectlocation.SelectLocationTestTags
import row.leading.RowLeadingContent
import search2.SearchComponent
import taxi.tap30.Favorite
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.riderequest.R

/**
 * Animates the favorites block in and out as favoritesVisible changes. The divider above the row
 * carries the list's accessibility description. Long clicks on a favorite do nothing, and the add
 * button appears only when isFavoriteEditable is true.
 */
@Composable
private fun showFavorites(favoritesVisible:Boolean,
                          favorites: ImmutableList<Favorite>,
                          onFavoriteClick:(Favorite) -> Unit,
                          onAddFavoriteClick:() -> Unit,
                          isFavoriteEditable: Boolean = true
){
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda below.
    val favoritesDescription = stringResource(id = R.string.favorite_list_content_description)
    AnimatedVisibility(
        visible = favoritesVisible
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(
                modifier = Modifier
                    .semantics(mergeDescendants = false) { contentDescription = favoritesDescription }
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                color = AppTheme2.colors.border.primary,
                thickness = 1.dp
            )
            PassengerOldTheme {
                FavoriteRow(
                    modifier = Modifier.fillMaxWidth(),
                    favoriteList = favorites,
                    onFavoriteClicked = { favorite ->
                        onFavoriteClick(favorite)
                    },
                    onFavoriteLongClicked = {},
                    showAddButton = isFavoriteEditable,
                    onAddFavoriteClicked = { onAddFavoriteClick() }
                )
            }
        }
    }
}

@Composable
fun SelectLocationBottomSheetSearchContent(
    query: String,
    alpha: Float,
    favoritesVisible: Boolean,
    showSelectByMap: Boolean,
    favorites: ImmutableList<Favorite>,
    isFavoriteEditable: Boolean,
    searchResult: Resource<List<RideRequestSearchItem>>,
    selectLocationTestTags: SelectLocationTestTags,
    onFavoriteClick: (Favorite) -> Unit,
    onAddFavoriteClick: () -> Unit,
    onSelectByMapClick: () -> Unit,
    onSearchItemClick: (RideRequestSearchItem) -> Unit,
    onSearchEntranceItemClick: (SearchEntrance) -> Unit,
) {
    // Keyed on alpha, so the derived state is rebuilt on every alpha change and holds
    // isSearchVisible(alpha) for that value. For example, alpha 0.5 gives true and alpha 0.0005
    // gives false.
    val isSearchEnabled =
        remember(alpha) { derivedStateOf { isSearchVisible(alpha) } }
    // The graphicsLayer alpha only affects drawing. Children are still composed and laid out at
    // alpha 0, so the favorites and map rows keep their space. Only the search component is
    // actually removed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { this.alpha = alpha },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Favorites are nested under the map flag. When showSelectByMap is false, neither the
        // favorites strip nor the map row appears, whatever favoritesVisible says.
        if(showSelectByMap) {
            showFavorites(favoritesVisible, favorites, onFavoriteClick, onAddFavoriteClick, isFavoriteEditable)
            SelectByMapItemContent(
                selectLocationTestTags = selectLocationTestTags,
                onClick = onSelectByMapClick,
                modifier = Modifier
            )
        }

        // Composing SearchComponent only while the sheet is visibly faded in keeps it out of the
        // tree when alpha is near zero.
        if (isSearchEnabled.value) {
            // The search component is always passed enabled = true here, because its presence is
            // already gated by the visibility check. Its loading slot is left empty.
            SearchComponent(
                query = query,
                result = searchResult,
                onItemClick = onSearchItemClick,
                onEntranceClick = onSearchEntranceItemClick,
                enabled = true,
                loadingContent = {
                    //do nothing
                }
            )
        }
    }
}

/**
 * Draws a full-width divider followed by the "select location on the map" selector row. The
 * caller's modifier applies to the outer column. The row is tagged with the SELECT_ON_MAP_BUTTON
 * test tag so UI tests can find it.
 */
@Composable
fun SelectByMapItemContent(
    selectLocationTestTags: SelectLocationTestTags,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            color = AppTheme2.colors.border.primary,
            thickness = 1.dp
        )
        GalrotixSelectorRow(
            TextFrameContent.JustTitle(stringResource(id = R.string.select_location_on_the_map)),
            onClick,
            Modifier
                .fillMaxWidth()
                .testTag(selectLocationTestTags.SELECT_ON_MAP_BUTTON),
            RowLeadingContent.IconWithBackground.withDefaults(
                AppTheme2.icons.outlined.pinOnMap,
                AppTheme2.colors.content.accent,
                AppTheme2.colors.surface.accentLight
            )
        )
    }
}
/**
 * The comparison is strict. Alpha 0 or 0.001 hides search, while 0.002 shows it.
 */
private fun isSearchVisible(alpha: Float) = alpha > 0.001f
