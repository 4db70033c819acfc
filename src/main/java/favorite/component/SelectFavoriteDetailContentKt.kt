/*
 * Shows a bottom sheet for choosing a favorite's type, entering its address title and saving it,
 * stacked as header, type buttons, title input and save button. It keeps no state of its own. The
 * data comes in as parameters, and the caller's ModalBottomSheetState decides whether the sheet is
 * shown. User events go back through bound method references on the view model from the supplied
 * lambda, and new values arrive only when recomposition passes fresh parameters.
 */
package favorite.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as c_2
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonState
import app.sheet.CalbevanBottomSheetHeader
import app.sheet.CalbevanSheetHeaderConfig as SheetHeaderConfig
import favorite.ui.selectfavoritedetail.SelectFavoriteDetailViewModel
import favorite.ui.FavoriteAddressTitleUiModel
import favorite.ui.FavoriteTypeButtonUiModel

/**
 * Each bound reference below calls selectFavoriteDetailViewModel() while composing, so the lambda
 * must already return a usable view model then, not only when a control is used.
 */
@Composable
fun SelectFavoriteDetailContent(
    selectFavoriteDetailViewModel: () -> SelectFavoriteDetailViewModel,
    favoriteTypeButtons: c_2<FavoriteTypeButtonUiModel>,
    favoriteAddressTitleUiModel: FavoriteAddressTitleUiModel,
    saveButtonState: ButtonState,
    modalBottomSheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Gestures are disabled, so the sheet cannot be dragged away; it closes only through the
        // header's close action or the caller changing modalBottomSheetState. The transparent
        // scrim and empty body Box leave whatever lies beneath this layout visible.
        ModalBottomSheetLayout(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxSize(),
            sheetState = modalBottomSheetState,
            sheetGesturesEnabled = false,
            scrimColor = Color.Transparent,
            content = {
                Box {}
            },
            sheetBackgroundColor = CalbevanTheme.colors.surface.primary,
            sheetShape = CalbevanTheme.shapes.topRound20,
            sheetContent = {
                Column(
                    modifier = Modifier
                        .height(330.dp)
                        .fillMaxWidth()
                        .background(CalbevanTheme.colors.surface.primary),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Hiding the grabber matches the disabled drag gestures, leaving closeClicked
                    // as the user's way to dismiss.
                    CalbevanBottomSheetHeader(
                        config = SheetHeaderConfig(
                            title = stringResource(AppStrings.bellaza_address_title),
                            hasGrabber = false
                        ),
                        onClose = selectFavoriteDetailViewModel()::closeClicked
                    )

                    FavoriteTypeButtons(
                        favoriteTypeButtons = favoriteTypeButtons,
                        onClicked = selectFavoriteDetailViewModel()::favoriteTypeClicked
                    )

                    FavoriteAddressTitleInput(
                        favoriteAddressTitleUiModel = favoriteAddressTitleUiModel,
                        onTextChanged = selectFavoriteDetailViewModel()::addressTitleTextChanged
                    )

                    // Padding is applied before fillMaxWidth, so the button spans the width left
                    // inside the padding.
                    FavoriteSaveButton(
                        buttonState = saveButtonState,
                        onClicked = selectFavoriteDetailViewModel()::saveClicked,
                        modifier = Modifier
                            .padding(CalbevanTheme.paddings.p16)
                            .fillMaxWidth()
                    )
                }
            }
        )
    }
}
