/*
 * Lays out the portrait home screen as two layers: back content pinned to the top and a
 * bottom-sheet content area pinned to the bottom. The sheet reports its measured height through a
 * callback into local state. While the panel is expanded, that height becomes the back content's
 * bottom padding; otherwise a fixed default height is used. The padding change is animated, so the
 * back content shrinks or grows smoothly as the sheet resizes.
 */
package home2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import components3.HOME_SEARCH_BOTTOM_SHEET_DEFAULT_HEIGHT
import components3.HomeBottomSheetsBackContent
import components3.HomeBottomSheetsContent
import app.destination.address.DestinationAddressDetailUiModel
import newpreview.NewPreviewViewModel
import search.ui.SearchViewModel

@Composable
@ExperimentalMaterialApi
fun HomeScreenPortrait(
    homeViewModel: () -> HomeViewModel,
    searchViewModel: () -> SearchViewModel,
    newPreviewViewModel: () -> NewPreviewViewModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    expandPanel: Boolean,
    expandRoutePanel: Boolean,
    expandPoiPanel: Boolean,
    destinationAddressDetail: DestinationAddressDetailUiModel?,
    modifier: Modifier = Modifier
) {
    // Starts at 0.dp and changes only through onHeightChanged, so it holds the sheet's last
    // reported height.
    var bottomSheetDp by remember { mutableStateOf(0.dp) }

    val currentBottomSheetDp = bottomSheetDp
    // Keyed on the height and the expand flag, so either change recomputes it. For example, a
    // reported 320.dp while expanded gives 320.dp; collapsing switches to the default constant
    // whatever height was reported.
    val bottomContentPadding = remember(currentBottomSheetDp, expandPanel) {
        if (expandPanel) {
            bottomSheetDp
        } else {
            HOME_SEARCH_BOTTOM_SHEET_DEFAULT_HEIGHT
        }
    }
    // Each new target restarts a 200 ms tween from the current animated value, so rapid height
    // reports retarget the motion rather than jumping.
    val animatedBottomPadding = animateDpAsState(
        targetValue = bottomContentPadding,
        animationSpec = tween(200),
        label = "home-back-content-bottom-padding"
    )
    // Reads the animated value lazily so the padding object survives animation frames
    val backContentPaddingValues = remember(animatedBottomPadding) {
        // Only the bottom edge is padded; the other three sides stay at zero.
        object : PaddingValues {
            override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = 0.dp
            override fun calculateTopPadding(): Dp = 0.dp
            override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = 0.dp
            override fun calculateBottomPadding(): Dp = animatedBottomPadding.value
        }
    }

    // Children are drawn in order, so the sheet content is layered over the back content.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HomeBottomSheetsBackContent(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(backContentPaddingValues)
        )
        HomeBottomSheetsContent(
            searchViewModel = searchViewModel,
            newPreviewViewModel = newPreviewViewModel,
            bottomSheetScaffoldState = bottomSheetScaffoldState,
            showPreview = expandPanel,
            isPreviewVisible = expandRoutePanel,
            isPreviewEnabled = expandPoiPanel,
            destinationAddressDetail = destinationAddressDetail,
            modifier = Modifier.align(Alignment.BottomCenter),
            onPreviewCloseClicked = homeViewModel()::previewCloseClicked,
            onShowPreviewClicked = homeViewModel()::showPreviewClicked,
            onHeightChanged = { dpValue -> bottomSheetDp = dpValue }
        )
    }
}
