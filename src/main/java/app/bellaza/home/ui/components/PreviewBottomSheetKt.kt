/*
 * Shows one of two preview bottom sheets, chosen by the view model's isPoiDescriptionPageEnabled
 * flag. The new sheet gets a scaffold state that starts collapsed, reports each settled sheet
 * value back to the view model, and sends every user action to a view model method. The old sheet
 * sits at the bottom of a full-size box, and its measured height in dp is reported through
 * onContentHeightChanged only when it changes. The view model comes from a provider lambda that is
 * called again at each use.
 */
package app.bellaza.home.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.destination.address.DestinationAddressDetailUiModel
import newpreview.NewPreviewViewModel
import app.settings.row.HandleNewPreviewActions
import app.settings.row.HandleRatingAndReviewResult
import app.settings.row.NewPreviewBottomSheet
import app.action.remembered
import components3.OldPreviewBottomSheet
import app.ui.viewmodel.state

/**
 * isCollapsible, isDraggable, destination and onShowPreviewClicked are used only by the old sheet;
 * onContentHeightChanged is used by both.
 */
@Composable
@Suppress("LongParameterList")
fun PreviewBottomSheet(
    newPreviewViewModel: () -> NewPreviewViewModel,
    isCollapsible: Boolean,
    isDraggable: Boolean,
    destination: DestinationAddressDetailUiModel?,
    onPreviewCloseClicked: () -> Unit,
    onShowPreviewClicked: () -> Unit,
    onContentHeightChanged: (Dp) -> Unit = {},
) {
    // Reading the delegated state here recomposes this function whenever the view model's UI state
    // changes, which can switch branches.
    val uiState by newPreviewViewModel().state()
    // The positioning lambda is created once, so it reads density through this holder to get the
    // current value rather than the one from the first composition.
    val density = rememberUpdatedState(LocalDensity.current)
    // Same reason as density: the remembered lambda must call the latest callback, not the first
    // one passed in.
    val currentOnContentHeightChanged = rememberUpdatedState(onContentHeightChanged)
    // Last reported height, so the callback only fires when the height actually changes
    val measuredHeight = remember { arrayOf<Dp?>(null) }
    // The scaffold state is remembered inside this branch, so leaving and re-entering it starts
    // the sheet collapsed again.
    if (uiState.isPoiDescriptionPageEnabled) {
        val bottomSheetState = rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed),
        )
        // Keyed on currentValue, so the effect restarts each time the sheet settles on a new
        // value, including the initial Collapsed.
        LaunchedEffect(bottomSheetState.bottomSheetState.currentValue) {
            newPreviewViewModel()
                .onBottomSheetStateChange(bottomSheetState.bottomSheetState.currentValue)
        }
        HandleNewPreviewActions(newPreviewViewModel) { bottomSheetState.bottomSheetState }
        HandleRatingAndReviewResult(newPreviewViewModel()::onRatingAndReviewResult)
        // Peek height is forwarded unfiltered here, unlike the old branch, which skips repeated
        // heights.
        NewPreviewBottomSheet(
            state = uiState,
            scaffoldState = bottomSheetState,
            onPeekHeightChanged = onContentHeightChanged,
            onCloseClicked = onPreviewCloseClicked,
            onRetryClicked = newPreviewViewModel()::onRetryClicked,
            showPreviewClicked = newPreviewViewModel()::showPreviewClicked,
            onTripWithSollafenClicked = newPreviewViewModel()::onTripWithSollafenClicked,
            onCallClicked = newPreviewViewModel()::onCallClicked,
            onShareClicked = newPreviewViewModel()::onShareClicked,
            onDetailTabClicked = newPreviewViewModel()::onDetailTabClicked,
            onCopyAddressClicked = newPreviewViewModel()::onCopyAddressClicked,
            onCopyLocationClicked = newPreviewViewModel()::onCopyLocationClicked,
            onWebsiteClicked = newPreviewViewModel()::onWebsiteClicked,
            onAddWebsiteClicked = newPreviewViewModel()::onAddWebsiteClicked,
            onAddPhoneNumberClicked = newPreviewViewModel()::onAddPhoneNumberClicked,
            onOpeningHoursClicked = newPreviewViewModel()::onOpeningHoursClicked,
            onAddOpeningHoursClicked = newPreviewViewModel()::onAddOpeningHoursClicked,
            onInappropriateReportClicked = newPreviewViewModel()::onInappropriateReportClicked,
            onLikeClicked = newPreviewViewModel()::onLikeClicked,
            onDislikeClicked = newPreviewViewModel()::onDislikeClicked,
            onFeedbackShowed = newPreviewViewModel()::onFeedbackShowed,
            onRatingScoreSelected = newPreviewViewModel()::onRatingScoreSelected,
        )
    } else {
        // The box fills the available space so that the sheet's BottomCenter alignment places it
        // at the bottom edge.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            OldPreviewBottomSheet(
                // The sheet's expanded flag shows the full address; until the preview is enabled
                // its button shows the loading state.
                isLoading = !isDraggable,
                isExpanded = isCollapsible,
                addressDetail = destination,
                modifier =
                Modifier
                    .remembered {
                        // Runs after each placement and converts the pixel height to dp with the
                        // current density, e.g. 300 px at density 2.0 gives 150.dp.
                        Modifier.onGloballyPositioned { layoutCoordinates ->
                            val height = with(density.value) { layoutCoordinates.size.height.toDp() }
                            // The first measurement always passes because the stored value starts
                            // null; later placements at an unchanged height report nothing.
                            if (height != measuredHeight[0]) {
                                measuredHeight[0] = height
                                // Calls the newest callback through the updated-state holder.
                                currentOnContentHeightChanged.value(height)
                            }
                        }
                    }
                    .align(Alignment.BottomCenter),
                onPreviewCloseClicked = onPreviewCloseClicked,
                onShowPreviewClicked = onShowPreviewClicked,
            )
        }
    }
}
