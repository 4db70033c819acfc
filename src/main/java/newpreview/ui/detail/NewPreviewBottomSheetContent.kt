/*
 * Builds the body of a place-preview bottom sheet from a State2 snapshot: a fixed title block, a
 * scrollable list of header and detail items, and an action bar pinned below the list. The title
 * block, the header item and the action bar each write their measured pixel height into one shared
 * Location2 instance. After each write, the same reportSheetHeight lambda asks that instance to
 * report a pixel height, which is converted to Dp and passed to onHeightChanged. All user
 * interactions are plain callbacks forwarded unchanged to child composables, so the only local
 * state is the list scroll position and the collected heights.
 */
package newpreview.ui.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.common.async.EmptyState
import app.common.async.Loaded
import app.theme2.GalrotixTheme as AppTheme
import newpreview.ui.common.Grabber
import newpreview.NewPreviewViewModel.State2

/**
 * Only the second Column receives `modifier`; the title Column always starts from a fresh
 * Modifier, so sizing passed by the caller affects the list and action bar but not the title
 * block.
 */
@Composable
internal fun NewPreviewBottomSheetContent(
    state: State2,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    onCloseClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    showPreviewClicked: () -> Unit,
    onTripWithSollafenClicked: () -> Unit,
    onCallClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onDetailTabClicked: (Int) -> Unit,
    onCopyAddressClicked: () -> Unit,
    onCopyLocationClicked: () -> Unit,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
    onOpeningHoursClicked: () -> Unit,
    onAddOpeningHoursClicked: () -> Unit,
    onEditInformationClicked: () -> Unit,
    onAddPlaceClicked: () -> Unit,
    onReportEditRoadClicked: () -> Unit,
    onInappropriateReportClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    onDislikeClicked: () -> Unit,
    onFeedbackShowed: () -> Unit,
    onRatingScoreSelected: (Int) -> Unit,
    onHeightChanged: (Dp) -> Unit = {},
) {
    // Density is captured here so pixel heights measured later can be converted to Dp inside
    // size-change callbacks, which are not composable and cannot read LocalDensity themselves.
    val density = LocalDensity.current
    // Keyed on density, so a density change discards the stored heights and starts a fresh
    // Location2; otherwise the same instance survives recompositions and keeps the measurements
    // from all three onSizeChanged sites.
    val heights = remember(density) { Location2() }
    val lazyListState = rememberLazyListState()

    // Shared by the title, header and action bar measurements, each of which calls it right after
    // storing its own height so the report follows the latest measurement. The conversion uses the
    // captured density, e.g. 300 px at density 2.0 becomes 150 dp.
    val reportSheetHeight = {
        heights.reportHeight { heightPx ->
            onHeightChanged(with(density) { heightPx.toDp() })
        }
    }

    // Restarts whenever isExpanded flips; on collapse the list animates back to the first item,
    // the header, so a collapsed sheet never stays scrolled into the details. Expanding leaves the
    // scroll position untouched.
    LaunchedEffect(isExpanded, lazyListState) {
        if (!isExpanded) {
            lazyListState.animateScrollToItem(0)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface.primary)
            .onSizeChanged {
                heights.setTitleHeightPx(it.height)
                reportSheetHeight()
            },
    ) {
        Grabber(
            modifier = Modifier.fillMaxWidth(),
        )
        NewPreviewTitle(
            text = state.title,
            isExpanded = isExpanded,
            onCloseClicked = onCloseClicked,
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth(),
    ) {
        // weight(1f) gives the list only the height left after the action bar is measured, so long
        // content scrolls inside the list instead of pushing the action bar out of view.
        LazyColumn(
            state = lazyListState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            newPreviewAllContent(
                state = state,
                onCopyAddressClicked = onCopyAddressClicked,
                onCopyLocationClicked = onCopyLocationClicked,
                onWebsiteClicked = onWebsiteClicked,
                onAddWebsiteClicked = onAddWebsiteClicked,
                onAddPhoneNumberClicked = onAddPhoneNumberClicked,
                onOpeningHoursClicked = onOpeningHoursClicked,
                onAddOpeningHoursClicked = onAddOpeningHoursClicked,
                onEditInformationClicked = onEditInformationClicked,
                onAddPlaceClicked = onAddPlaceClicked,
                onReportEditRoadClicked = onReportEditRoadClicked,
                onInappropriateReportClicked = onInappropriateReportClicked,
                onLikeClicked = onLikeClicked,
                onDislikeClicked = onDislikeClicked,
                onFeedbackShowed = onFeedbackShowed,
                onRatingScoreSelected = onRatingScoreSelected,
                onCallClicked = onCallClicked,
                itemHeights = heights,
                heightUpdatedListener = reportSheetHeight,
                onRetryClicked = onRetryClicked,
            )
        }
        // Call is offered only when phone numbers are Loaded with at least one entry; any other
        // async state, or an empty list, hides it. The show-preview button appears only while
        // previewButton is EmptyState.
        NewPreviewActionsContent(
            isCallActionAvailable = (state.phoneNumbers as? Loaded)?.data?.isNotEmpty() == true,
            shouldShowShowPreviewButton = state.previewButton is EmptyState,
            shouldShowTripWithSollafen = state.shouldShowTripWithSollafen,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(unbounded = true)
                .onSizeChanged {
                    heights.setActionsHeightPx(it.height)
                    reportSheetHeight()
                },
            onShowPreviewClicked = showPreviewClicked,
            onTripWithSollafenClicked = onTripWithSollafenClicked,
            onCallClicked = onCallClicked,
            onShareClicked = onShareClicked,
        )
    }
}

/**
 * Emits the list items: a header item that is always present, and a detail item added only when
 * preview data has not failed. Stable keys let the LazyColumn keep each item's state across
 * recompositions when the detail item appears or disappears.
 */
private fun LazyListScope.newPreviewAllContent(
    state: State2,
    onCopyAddressClicked: () -> Unit,
    onCopyLocationClicked: () -> Unit,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
    onOpeningHoursClicked: () -> Unit,
    onAddOpeningHoursClicked: () -> Unit,
    onEditInformationClicked: () -> Unit,
    onAddPlaceClicked: () -> Unit,
    onCallClicked: () -> Unit,
    onReportEditRoadClicked: () -> Unit,
    onInappropriateReportClicked: () -> Unit,
    onLikeClicked: () -> Unit,
    onDislikeClicked: () -> Unit,
    onFeedbackShowed: () -> Unit,
    onRatingScoreSelected: (Int) -> Unit,
    itemHeights: Location2,
    heightUpdatedListener: () -> Unit,
    onRetryClicked: () -> Unit,
) {
    // The header height is measured on the AnimatedContent container, so during the cross-fade it
    // follows the container size, and heightUpdatedListener passes each change on to the sheet's
    // height report.
    item(key = "header", contentType = "header") {
        AnimatedContent(
            targetState = state.isPreviewDataFailed,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    itemHeights.setHeaderHeightPx(it.height)
                    heightUpdatedListener()
                },
            transitionSpec = {
                // Cross-fade only, without animating the size change
                fadeIn(animationSpec = tween(500), initialAlpha = 0f).togetherWith(
                    fadeOut(animationSpec = tween(500), targetAlpha = 0f),
                ).using(null)
            },
            label = "new-preview-header-content",
        ) { isFailed ->
            if (isFailed) {
                NewPreviewFailedContent(
                    onRetryButtonClicked = onRetryClicked,
                )
            } else {
                NewPreviewHeaderContent(
                    ratingAndReview = state.ratingAndReview,
                    approximateFullAddressOrCategory = state.approximateAddressOrCategory,
                    estimatedTimeOfArrivals = state.eta,
                    businessHours = state.currentDayOpeningHourSummary,
                    feedback = state.feedback,
                    onLikeClicked = onLikeClicked,
                    onDislikeClicked = onDislikeClicked,
                    onFeedbackShowed = onFeedbackShowed,
                )
            }
        }
    }

    // When preview data failed, the detail item is removed entirely, leaving only the retry
    // content in the header slot.
    if (!state.isPreviewDataFailed) {
        item(key = "detail-content", contentType = "detail-content") {
            NewPreviewDetailsContent(
                selectedTabIndex = state.selectedDetailsTab,
                completeAddressOrCategory = state.completeAddress,
                onCopyAddressClicked = onCopyAddressClicked,
                location = state.location,
                onCopyLocationClicked = onCopyLocationClicked,
                phoneNumber = state.phoneNumbers,
                onCallClicked = onCallClicked,
                onAddPhoneNumberClicked = onAddPhoneNumberClicked,
                website = state.website,
                isUserAuthenticated = state.isUserAuthenticated,
                shouldShowCrowdsourcingEditMode = state.shouldShowCrowdsourcingOptions,
                shouldShowEditInformationAndAddPlace = state.isPoiLocation,
                onWebsiteClicked = onWebsiteClicked,
                onAddWebsiteClicked = onAddWebsiteClicked,
                businessHours = state.allDaysOfWeek,
                onOpeningHoursClicked = onOpeningHoursClicked,
                onAddOpeningHoursClicked = onAddOpeningHoursClicked,
                onEditInformationClicked = onEditInformationClicked,
                onAddPlaceClicked = onAddPlaceClicked,
                onReportEditRoadClicked = onReportEditRoadClicked,
                onInappropriateReportClicked = onInappropriateReportClicked,
                ratingSection = state.poiRatingSection,
                onRatingScoreSelected = onRatingScoreSelected,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
