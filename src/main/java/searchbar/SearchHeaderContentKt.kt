/*
 * Builds the search header as a top-aligned column: the upper content and the search box, both
 * driven by progress, then optional favorites, an optional your-location row and a select-on-map
 * row separated by thin dividers. Callbacks go straight to the child that raises them, and the
 * function keeps no state, so which rows appear depends only on showFavorites and
 * showYourLocation.
 */
package searchbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.favorites.ui.Favorites
import app.search3.SearchBoxUiModel
import font.FontWeight2
import font.CalbevanDivider
import permission2.PermissionStateHolder
import favoriteui.FavoriteUiModel

@Composable
fun SearchHeaderContent(progress: Float, showFavorites: Boolean, searchBoxUiModel: SearchBoxUiModel, focusRequester: FocusRequester, defaultSearchText: String, placeholder: String, modifier: Modifier=Modifier, showYourLocation : Boolean = false,
                        onSearchTextChanged: (String) -> Unit, onSearchBoxFocused: () -> Unit, onBackClicked: () -> Unit,
                        onSelectLocationOnMapClicked: () -> Unit,
                        onYourLocationClicked : (PermissionStateHolder) -> Unit = {},
                        onFavoriteClicked: (FavoriteUiModel) -> Unit ) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier applies only to the outer Column; each child gets its own
        // fillMaxWidth modifier.
        SearchBarUpperContent(progress = progress, modifier = Modifier.fillMaxWidth())
        SearchBarContent(progress = progress, searchBoxUiModel = searchBoxUiModel, focusRequester= focusRequester, defaultText= defaultSearchText, placeholder= placeholder,
            onSearchTextChanged = onSearchTextChanged, onSearchBoxFocused = onSearchBoxFocused, onBackClicked = onBackClicked)

        if(showFavorites) {
            Favorites(modifier = Modifier.fillMaxWidth(), onFavoriteClicked= onFavoriteClicked )
        }
        // The your-location row brings its own leading divider, so with both flags false the order
        // is search box, divider, select-on-map, divider.
        if (showYourLocation){
            CalbevanDivider(type = FontWeight2.Thin, modifier = Modifier.fillMaxWidth())
            YourLocationRow(onClick = onYourLocationClicked)
        }
        CalbevanDivider(type = FontWeight2.Thin,modifier = Modifier.fillMaxWidth())
        SelectOnMap(onSelectLocationOnMapClicked= onSelectLocationOnMapClicked)
        CalbevanDivider(type = FontWeight2.Thin,modifier = Modifier.fillMaxWidth())
    }
}
