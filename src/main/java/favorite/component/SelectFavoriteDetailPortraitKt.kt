/*
 * Portrait variant of the favorite-detail selection screen: it hands every argument, including the
 * caller's modifier, straight to SelectFavoriteDetailContent and adds no layout of its own.
 */
package favorite.component

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.size.ButtonState
import favorite.ui.FavoriteAddressTitleUiModel
import favorite.ui.FavoriteTypeButtonUiModel
import favorite.ui.selectfavoritedetail.SelectFavoriteDetailViewModel
import kotlinx.collections.immutable.ImmutableList as c_2

@Composable
fun SelectFavoriteDetailPortrait(
    selectFavoriteDetailViewModel: () -> SelectFavoriteDetailViewModel,
    favoriteTypeButtons: c_2<FavoriteTypeButtonUiModel>,
    favoriteAddressTitleUiModel: FavoriteAddressTitleUiModel,
    saveButtonState: ButtonState,
    modalBottomSheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
) {
    // Unlike the landscape layout, the content receives the caller's modifier directly and takes
    // whatever space that modifier allows rather than half the width.
    SelectFavoriteDetailContent(
        selectFavoriteDetailViewModel = selectFavoriteDetailViewModel,
        favoriteTypeButtons = favoriteTypeButtons,
        favoriteAddressTitleUiModel = favoriteAddressTitleUiModel,
        saveButtonState = saveButtonState,
        modalBottomSheetState = modalBottomSheetState,
        modifier = modifier,
    )
}
