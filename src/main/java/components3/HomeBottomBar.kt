/*
 * Switches the home screen's bottom area between a preview sheet and a search sheet, fading from
 * one to the other whenever showPreview changes. The preview branch hands its view model provider
 * and callbacks straight to PreviewBottomSheet. The search branch reads the search view model's
 * state and binds each sheet event to a method on that view model.
 */
package components3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.destination.address.DestinationAddressDetailUiModel
import app.ui.viewmodel.state
import app.bellaza.home.ui.components.PreviewBottomSheet
import newpreview.NewPreviewViewModel
import search.ui.SearchBottomSheet
import search.ui.SearchViewModel

/**
 * Both view models arrive as providers, so each is invoked only in the branch that uses it.
 */
@Composable
fun HomeBottomSheetsContent(
    searchViewModel: () -> SearchViewModel,
    newPreviewViewModel: () -> NewPreviewViewModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    showPreview: Boolean,
    isPreviewVisible: Boolean,
    isPreviewEnabled: Boolean,
    destinationAddressDetail: DestinationAddressDetailUiModel?,
    modifier: Modifier = Modifier,
    onPreviewCloseClicked: () -> Unit,
    onShowPreviewClicked: () -> Unit,
    onHeightChanged: (Dp) -> Unit = {},
) {
    // While a switch is running, the outgoing and incoming content are both composed and
    // cross-fade, pinned to the bottom. Branch on the lambda's isPreviewShown rather than
    // showPreview so that each copy keeps rendering its own target.
    AnimatedContent(
        targetState = showPreview,
        modifier = modifier,
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        },
        contentAlignment = Alignment.BottomCenter,
    ) { isPreviewShown ->
        if (isPreviewShown) {
            // Only the preview sheet reports height changes through onHeightChanged.
            PreviewBottomSheet(
                newPreviewViewModel,
                isPreviewVisible,
                isPreviewEnabled,
                destinationAddressDetail,
                onPreviewCloseClicked,
                onShowPreviewClicked,
                onHeightChanged,
            )
        } else {
            // Reading the state through the delegate makes this branch recompose whenever the
            // search state changes.
            val state by searchViewModel().state()
            // The three should* lambdas read view model properties each time the sheet calls them,
            // so the sheet always sees the current values.
            SearchBottomSheet(
                bottomSheetScaffoldState,
                true,
                state.searchBoxUiModel,
                state.searchItemsLoadableData,
                HOME_SEARCH_BOTTOM_SHEET_DEFAULT_HEIGHT,
                modifier = Modifier.fillMaxSize(),
                stateChanges = {
                    searchViewModel().shouldChangeBottomSheetState
                },
                shouldClearKeyboardFocus = {
                    searchViewModel().shouldClearKeyboardFocus
                },
                shouldKeyboardFocus = {
                    searchViewModel().shouldKeyboardFocus
                },
                bottomSheetExpanded = searchViewModel()::bottomSheetExpanded,
                bottomSheetNotExpanded = searchViewModel()::bottomSheetNotExpanded,
                bottomSheetCollapsed = searchViewModel()::bottomSheetCollapsed,
                onSearchTextChanged = searchViewModel()::searchTextChanged,
                onSearchBoxFocused = searchViewModel()::searchBoxFocused,
                onBackClicked = searchViewModel()::backClicked,
                onLocationSelectOnMapClicked = searchViewModel()::locationSelectOnMapClicked,
                onSearchItemClicked = searchViewModel()::searchItemClicked,
                onFavoriteEvent = searchViewModel()::favoriteClicked,
            )
        }
    }
}

/**
 * This is the search sheet's default height, which HomeBottomSheetsContent passes to
 * SearchBottomSheet.
 */
val HOME_SEARCH_BOTTOM_SHEET_DEFAULT_HEIGHT: Dp = 136.dp
