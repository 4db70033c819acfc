/*
 * Shows the preview state in a bottom sheet whose collapsed height follows the height its content
 * measures. NewPreviewBottomSheetContent gets every callback unchanged and reports its height
 * through saveContentViewHeight into sheetContentHeight. That height is copied into
 * sheetPeekHeight only while the sheet's Collapsed-to-Expanded progress reads 0f. The copy is
 * animated before it reaches the scaffold, and the caller gets the peek height plus the scaffold
 * padding through onPeekHeightChanged.
 */
package app.settings.row

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.action.ignoreNextModifiers
import newpreview.NewPreviewViewModel
import app.shapes.CalbevanTheme as AppTheme
import x2.ExpandingCardSheetScaffold

@Composable
internal fun NewPreviewBottomSheet(
    state: NewPreviewViewModel.State,
    scaffoldState: BottomSheetScaffoldState,
    onPeekHeightChanged: (Dp) -> Unit = {},
    onCloseClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    showPreviewClicked: () -> Unit,
    onTripWithSollafenClicked: () -> Unit,
    onCallClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onDetailTabClicked: (index: Int) -> Unit,
    onCopyAddressClicked: () -> Unit,
    onCopyLocationClicked: () -> Unit,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
    onOpeningHoursClicked: () -> Unit,
    onAddOpeningHoursClicked: () -> Unit,
    onInappropriateReportClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    onDislikeClicked: () -> Unit,
    onFeedbackShowed: () -> Unit,
    onRatingScoreSelected: (Int) -> Unit
) {
    // Starts at 240 dp until the content reports its own measured height.
    var sheetContentHeight by remember { mutableStateOf(240.dp) }
    // Starts equal to the content height, so the first peek height is also 240 dp.
    var sheetPeekHeight by remember { mutableStateOf(sheetContentHeight) }

    // Lets the effect below call the newest callback without restarting when the caller passes a
    // new lambda.
    val latestPeekHeightChanged by rememberUpdatedState(onPeekHeightChanged)
    val sheetState = scaffoldState.bottomSheetState
    // Keyed on sheetState, so a new sheet state rebuilds the check. derivedStateOf makes readers
    // react only when the Boolean flips, not on every progress frame.
    val isScreenExpanded by remember(sheetState) {
        derivedStateOf { sheetState.progress(BottomSheetValue.Collapsed, BottomSheetValue.Expanded) == 0f }
    }

    // The scaffold gets in-between values over 200 ms instead of jumping to the new peek height.
    val animatedSheetPeekHeight by animateDpAsState(sheetPeekHeight, tween(200), label = "new-preview-sheet-peek-height")

    // The peek height only follows the measured content height while the sheet rests at this position
    LaunchedEffect(isScreenExpanded, sheetContentHeight) {
        // Height changes made away from that point are held back. When the flag flips, the effect
        // runs again and applies the latest stored height.
        if (isScreenExpanded) sheetPeekHeight = sheetContentHeight
    }
    // This padding has no top value, so calculateTopPadding gives 0 dp.
    val screenScaffoldPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 8.dp)
    // Uses the target peek height, not the animated one, so the caller hears only the final value.
    // For example, 240 + 0 + 8 gives 248 dp.
    val contentHeight = sheetPeekHeight + screenScaffoldPadding.calculateTopPadding() +
        screenScaffoldPadding.calculateBottomPadding()
    // Runs again only when the summed Dp value actually changes.
    LaunchedEffect(contentHeight) {
        latestPeekHeightChanged(contentHeight)
    }

    // The content tracks currentValue, the settled anchor, while the peek logic above uses drag
    // progress.
    ExpandingCardSheetScaffold(
        sheetContent = {
            val expanded = scaffoldState.bottomSheetState.currentValue == BottomSheetValue.Expanded
            NewPreviewBottomSheetContent(
                state = state,
                onCloseClicked = onCloseClicked,
                onRetryClicked = onRetryClicked,
                showPreviewClicked = showPreviewClicked,
                onTripWithSollafenClicked = onTripWithSollafenClicked,
                onCallClicked = onCallClicked,
                onShareClicked = onShareClicked,
                onDetailTabClicked = onDetailTabClicked,
                onCopyAddressClicked = onCopyAddressClicked,
                onCopyLocationClicked = onCopyLocationClicked,
                onWebsiteClicked = onWebsiteClicked,
                onAddWebsiteClicked = onAddWebsiteClicked,
                onAddPhoneNumberClicked = onAddPhoneNumberClicked,
                onOpeningHoursClicked = onOpeningHoursClicked,
                onAddOpeningHoursClicked = onAddOpeningHoursClicked,
                onInappropriateReportClicked = onInappropriateReportClicked,
                onLikeClicked = onLikeClicked,
                onDislikeClicked = onDislikeClicked,
                onFeedbackShowed = onFeedbackShowed,
                onRatingScoreSelected = onRatingScoreSelected,
                saveContentViewHeight = { sheetContentHeight = it },
                isSheetExpanded = expanded
            )
        },
        modifier = Modifier.fillMaxSize().ignoreNextModifiers(),
        scaffoldState = scaffoldState,
        sheetPeekHeight = animatedSheetPeekHeight,
        collapsedMargin = screenScaffoldPadding,
        sheetBackgroundColor = AppTheme.colors.surface.primary,
        backgroundColor = Color.Transparent,
        content = {}
    )
}
