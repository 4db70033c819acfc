package ridepreviewscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.scaffold.ScaffoldState
import ridepreview.viewmodel.RidePreviewViewModel

@Composable
fun RidePreviewBottomSheetContent(
    ridePreviewViewModel: RidePreviewViewModel,
    ridePreviewViewState: RidePreviewViewModel.State,
    onSizeChanged: (String, Dp) -> Unit,
    navigateToServiceGuide: () -> Unit,
    onRetryClick: () -> Unit,
    onIncentiveStripContentHeightChanged: (Dp) -> Unit,
    scaffoldState: ScaffoldState
) {
    // Delegated read: each recomposition passes whichever retry callback the caller supplied most
    // recently.
    val currentOnRetryClick by rememberUpdatedState(onRetryClick)
    val currentOnSizeChanged by rememberUpdatedState(onSizeChanged)
    // Remembered without keys, so the same lambda instance is handed to PreviewSheetContent on
    // every recomposition; it keeps the view model seen on first composition.
    val onRidePreviewItemSelected = remember {
        { key: String -> ridePreviewViewModel.onRidePreviewItemSelected(key) }
    }
    val touchableBottomSheetState = scaffoldState.touchableBottomSheetState
    // Rebuilt only when the scaffold hands over a different sheet state; the progress is computed
    // when the lambda is invoked, not here.
    val progressProvider = remember(touchableBottomSheetState) {
        { touchableBottomSheetState.tabularCompactProgress() }
    }
    ConstraintLayout {
        // The incentive strip stacks directly above the sheet content, which is pinned to the
        // parent's bottom.
        val (incentiveStrip, bottomSheetContent) = createRefs()

        Box(
            modifier =
                Modifier.constrainAs(ref = incentiveStrip) {
                    bottom.linkTo(anchor = bottomSheetContent.top)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            LoadIncentiveContent(
                ridePreviewViewModel = ridePreviewViewModel,
                scaffoldState = scaffoldState,
                onIncentiveStripContentHeightChanged = onIncentiveStripContentHeightChanged,
            )
        }

        Box(
            modifier =
                Modifier.constrainAs(ref = bottomSheetContent) {
                    bottom.linkTo(anchor = parent.bottom)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            PreviewSheetContent(
                state = ridePreviewViewState,
                modifier = Modifier.offset(SheetOffsetLambda),
                onServiceSelected = onRidePreviewItemSelected,
                onGuideClick = navigateToServiceGuide,
                onRetryClick = currentOnRetryClick,
                onSizeChanged = currentOnSizeChanged,
                onFlexiblePriceSelected = remember(ridePreviewViewModel) { FlexiblePriceSelectedLambda(ridePreviewViewModel = ridePreviewViewModel) },
                onTabClick = remember(ridePreviewViewModel) { TabSelectedReference(ridePreviewViewModel = ridePreviewViewModel) },
                tabularOffset = progressProvider,
            )
        }
    }
}

/**
 * Progress 0 gives 0.25, progress 1 gives 0, and progress -3 gives 1.
 */
fun getProgressAlpha(progress: Float): Float = 1 - (progress + 3) / 4
