/*
 * Renders a saved-places screen in Jetpack Compose with a toolbar, a scrollable list of favorites
 * and an add button. FavoriteListScreenCompose works out from the view state whether editing is
 * offered, then passes that flag, the state and the callbacks to FavoriteList. FavoriteList sorts
 * and converts the loaded locations and shows an empty layout when there are none. Otherwise it
 * keeps the id of at most one selected item, and its click and selection callbacks toggle that id.
 * A preview drives the screen with an empty, successful state.
 */
package favoritelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.component.ScreenToolbar
import app.designsystem.extension.safeClickable
import app.favorite5.FavoriteViewModel.FavoriteViewState
import app.ui.theme.contentPaddings
import app.ui.theme.disabledSubtitle
import app.ui.theme.mediumTitle
import favorite.FavoriteLocation.RegularFavorite
import favorites.sortFavorites
import favorite.toUserFavorite
import kotlinx.collections.immutable.persistentListOf
import app.resource.Success
import taxi.tap30.passenger.domain.entity.isCabOrIntercity
import taxi.tap30.passenger.feature.favorite.R

@Composable
fun FavoriteListScreenCompose(
    favoriteState: FavoriteViewState,
    onItemRemove: (RegularFavorite) -> Unit,
    onItemEdit: (RegularFavorite) -> Unit,
    onAddFavorite: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // Keyed on appServiceType, so the check reruns only when the service type changes. Items show
    // an edit action only for cab or intercity service.
    val isFlexible = remember(key1 = favoriteState.appServiceType) {
        favoriteState.appServiceType.isCabOrIntercity()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .contentPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenToolbar(
            title = stringResource(id = R.string.favorites_list_title),
            onBackPressed = onNavigateBack,
        )
        FavoriteList(
            isFlexible = isFlexible,
            favoriteState = favoriteState,
            onItemRemove = onItemRemove,
            onItemEdit = onItemEdit,
        )
        Spacer(modifier = Modifier.size(16.dp))
        AddFavoriteButton(addFavoriteAction = onAddFavorite)
    }
}


@Composable
fun ColumnScope.FavoriteList(
    isFlexible: Boolean,
    favoriteState: FavoriteViewState,
    onItemRemove: (RegularFavorite) -> Unit,
    onItemEdit: (RegularFavorite) -> Unit,
) {
    // Recomputed only when favoriteLocations changes. If data is null, orEmpty() gives an empty
    // list, so the empty layout is shown. Every converted entry must be a RegularFavorite, or the
    // cast throws.
    val favorites = remember(favoriteState.favoriteLocations) {
        val unsortedFavorites = favoriteState.favoriteLocations.data.orEmpty()
        unsortedFavorites.sortFavorites()
            .map { it.toUserFavorite() as RegularFavorite }
    }
    if (favorites.isEmpty()) {
        EmptyFavoriteLayout()
    } else {
        // Holds the selected item's id, or null when nothing is selected, and survives
        // configuration changes. Because it is declared inside the non-empty branch, the saved
        // selection is dropped whenever the list becomes empty.
        var selectedItemId by rememberSaveable { mutableStateOf<Int?>(null) }
        // Toggles selection: null when this item is already the selected one.
        fun RegularFavorite.toSelectionId() = id.takeIf { it != selectedItemId }

        // weight(1f) gives the list the height left over in the parent Column, which keeps the add
        // button below it on screen. This is why the function needs a ColumnScope receiver.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // With a null key, items are identified by position, while selection is matched by id.
            // For example, if item 5 is selected, clicking item 5 sets the selection to null, and
            // clicking item 7 then sets it to 7.
            items(items = favorites, key = null, contentType = { null }) { item ->
                Spacer(modifier = Modifier.height(12.dp))

                // onSelected may be given null. The safe call keeps the result null, which clears
                // the selection instead of toggling it.
                FavoriteItem(
                    selectedId = selectedItemId,
                    showEdit = isFlexible,
                    favoriteItem = item,
                    onClick = { selectedItemId = item.toSelectionId() },
                    onRemove = onItemRemove,
                    onEdit = onItemEdit,
                    onSelected = { selectedItemId = it?.toSelectionId() },
                )
            }
        }
    }
}

@Composable
fun AddFavoriteButton(addFavoriteAction: () -> Unit) {
    // clip comes before the click modifier in the chain, so anything the later modifiers draw is
    // bounded by the rounded medium shape. The whole row, icon and both texts, is one tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .safeClickable(onClick = { addFavoriteAction() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // contentDescription is null because the text beside the icon already describes the
        // action.
        Image(
            painter = painterResource(id = R.drawable.ic_add_with_background),
            contentDescription = null
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.favorite_lis_add_text),
                style = MaterialTheme.typography.mediumTitle
            )
            Text(
                text = stringResource(id = R.string.favorite_lis_add_description_text),
                style = MaterialTheme.typography.disabledSubtitle,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

@Composable
fun FavoriteListScreenPreview() {
    // The empty Success list sends FavoriteList down its empty-layout branch in the preview.
    val favoriteState = remember {
        FavoriteViewState(
            favoriteLocations = Success(data = persistentListOf()),
        )
    }
    FavoriteListScreenCompose(
        favoriteState = favoriteState,
        onItemRemove = {},
        onItemEdit = {},
        onAddFavorite = {},
        onNavigateBack = {},
    )
}
