/*
 * Lays out the landscape home screen as one row holding a back-content pane and a bottom-sheets
 * pane. The flags, destination detail and scaffold state pass straight to the sheets pane, and the
 * home view model only supplies the preview close and show callbacks.
 */
package home2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components3.HomeBottomSheetsBackContent
import components3.HomeBottomSheetsContent
import app.destination.address.DestinationAddressDetailUiModel
import newpreview.NewPreviewViewModel
import search.ui.SearchViewModel

/**
 * The search and preview view model getters are forwarded uncalled, while the home getter is
 * called during composition to bind its two handlers.
 */
@Composable
fun HomeScreenLandscape(
    homeViewModel: () -> HomeViewModel,
    searchViewModel: () -> SearchViewModel,
    newPreviewViewModel: () -> NewPreviewViewModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    isSearchSheetVisible: Boolean,
    isPreviewSheetVisible: Boolean,
    isRouteSheetVisible: Boolean,
    destinationAddressDetailUiModel: DestinationAddressDetailUiModel?,
    modifier: Modifier = Modifier,
) {
    // Two equally weighted panes: back content on the left, bottom sheets on the right
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both boxes use weight(1f), so an 800dp row gives each pane 400dp.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // fillMaxSize lets the back content cover the whole left pane, so the TopStart
            // alignment does not shift it.
            HomeBottomSheetsBackContent(Modifier.fillMaxSize())
        }

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The align modifier overrides the box's TopStart alignment for this child only, so
            // the sheets sit at the bottom centre of the right pane.
            HomeBottomSheetsContent(
                searchViewModel = searchViewModel,
                newPreviewViewModel = newPreviewViewModel,
                bottomSheetScaffoldState = bottomSheetScaffoldState,

                showPreview = isSearchSheetVisible,
                isPreviewVisible = isPreviewSheetVisible,
                isPreviewEnabled = isRouteSheetVisible,
                destinationAddressDetail = destinationAddressDetailUiModel,

                modifier = Modifier.align(Alignment.BottomCenter),

                onPreviewCloseClicked = homeViewModel()::previewCloseClicked,
                onShowPreviewClicked = homeViewModel()::showPreviewClicked,
            )
        }
    }
}
