package app.settings.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import newpreview.NewPreviewViewModel

/**
 * The body of the place-preview sheet: title, header (or the retry content when the preview data
 * failed) and the action bar, then the details page of the selected tab. The height of the part
 * above the details is reported through saveContentViewHeight, so the sheet can peek at it.
 */
@Composable
internal fun NewPreviewBottomSheetContent(
    state: NewPreviewViewModel.State,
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
    onRatingScoreSelected: (Int) -> Unit,
    saveContentViewHeight: (Dp) -> Unit,
    isSheetExpanded: Boolean,
) {
    val density = LocalDensity.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { saveContentViewHeight(with(density) { it.height.toDp() }) },
        ) {
            NewPreviewTitle(
                title = state.title,
                multiline = isSheetExpanded,
                onCloseClicked = onCloseClicked,
            )
            if (state.isPreviewDataFailed) {
                NewPreviewFailedContent(onRetryClicked = onRetryClicked)
            } else {
                NewPreviewHeaderContent(
                    ratingAndReview = state.ratingAndReview.orNotLoaded(),
                    approximateAddressOrCategory = state.approximateAddressOrCategory,
                    eta = state.eta,
                    currentDayOpeningHourSummary = state.currentDayOpeningHourSummary.orNotLoaded(),
                    feedback = state.feedback,
                    onLikeClicked = onLikeClicked,
                    onDislikeClicked = onDislikeClicked,
                    onFeedbackShowed = onFeedbackShowed,
                )
            }
            // Call is offered only when phone numbers are loaded and not empty.
            NewPreviewActionsContent(
                showPoiCall = (state.phoneNumbers as? Loaded)?.data?.isNotEmpty() == true,
                showTripWithSollafen = state.shouldShowTripWithSollafen,
                isRoutesLoading = state.previewButton is Loading,
                showPreviewClicked = showPreviewClicked,
                onTripWithSollafenClicked = onTripWithSollafenClicked,
                onCallClicked = onCallClicked,
                onShareClicked = onShareClicked,
            )
        }
        if (!state.isPreviewDataFailed) {
            NewPreviewDetailsContent(
                position = state.selectedDetailsTab,
                completeAddress = state.completeAddress,
                onCopyAddressClicked = onCopyAddressClicked,
                location = state.location.orNotLoaded(),
                onCopyLocationClicked = onCopyLocationClicked,
                phoneNumbers = state.phoneNumbers,
                onCallClicked = onCallClicked,
                onAddPhoneNumberClicked = onAddPhoneNumberClicked,
                website = state.website,
                isEditable = state.shouldShowCrowdsourcingOptions,
                isReadOnly = !state.isUserAuthenticated,
                onWebsiteClicked = onWebsiteClicked,
                onAddWebsiteClicked = onAddWebsiteClicked,
                allDaysOfWeek = state.allDaysOfWeek.orNotLoaded(),
                onOpeningHoursClicked = onOpeningHoursClicked,
                onAddOpeningHoursClicked = onAddOpeningHoursClicked,
                onInappropriateReportClicked = onInappropriateReportClicked,
                rating = state.poiRatingSection,
                onRatingScoreSelected = onRatingScoreSelected,
            )
        }
    }
}

/**
 * A section loaded without a value is shown as not loaded.
 */
private fun <T : Any> Loadable<T?>.orNotLoaded(): Loadable<T> = when (this) {
    is Loaded -> data?.let { Loaded(it) } ?: NotLoaded
    is Failed -> Failed(throwble, title)
    Loading -> Loading
    NotLoaded -> NotLoaded
}
