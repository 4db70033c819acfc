/*
 * Lays out the favorite-detail selection screen for landscape: a full-size row is split into two
 * equal-weight boxes, and only the right one shows SelectFavoriteDetailContent, which gets every
 * argument unchanged.
 */
package favorite.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.size.ButtonState
import favorite.ui.FavoriteAddressTitleUiModel
import favorite.ui.FavoriteTypeButtonUiModel
import favorite.ui.selectfavoritedetail.SelectFavoriteDetailViewModel
import kotlinx.collections.immutable.ImmutableList as c_2

/**
 * The view model is passed on as a provider lambda without being called here, so the content
 * decides when to obtain it.
 */
@Composable
fun SelectFavoriteDetailLandscape(
    selectFavoriteDetailViewModel: () -> SelectFavoriteDetailViewModel,
    favoriteTypeButtons: c_2<FavoriteTypeButtonUiModel>,
    favoriteAddressTitleUiModel: FavoriteAddressTitleUiModel,
    saveButtonState: ButtonState,
    modalBottomSheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied here, together with fillMaxSize, so the weight split covers
    // the whole available area.
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Left half stays empty
        Box(modifier = Modifier.weight(1f)) {
        }
        // Matching the empty box's weight of 1f gives this box half the width; an 800dp row gives
        // it 400dp.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            // The content gets a plain Modifier because the caller's modifier is already applied
            // to the Row.
            SelectFavoriteDetailContent(
                selectFavoriteDetailViewModel = selectFavoriteDetailViewModel,
                favoriteTypeButtons = favoriteTypeButtons,
                favoriteAddressTitleUiModel = favoriteAddressTitleUiModel,
                saveButtonState = saveButtonState,
                modalBottomSheetState = modalBottomSheetState,
                modifier = Modifier,
            )
        }
    }
}
