/*
 * Shows one of two point-of-interest detail pages, chosen by an integer position, and cross-fades
 * between them when the position changes. The general-information page receives every address,
 * location, phone, website, opening-hours, report and rating input and callback. The reviews page
 * receives none of them. The fade helper at the bottom supplies the transition used by the
 * switcher.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as c_2
import app.poi.ui.AllDaysOfWeekUiModel
import app.poi.ui.LocationCoordinatesUiModel
import app.poi.ui.PoiRatingSectionUiModel
import map.state.Loadable

/**
 * Position 0 shows general information and 1 shows reviews; any other value renders an empty page,
 * because the when has no else branch.
 */
@Composable
fun NewPreviewDetailsContent(
    position: Int,
    completeAddress: Loadable<String>,
    onCopyAddressClicked: () -> Unit,
    location: Loadable<LocationCoordinatesUiModel>,
    onCopyLocationClicked: () -> Unit,
    phoneNumbers: Loadable<c_2<String>>,
    onCallClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
    website: Loadable<String>,
    isEditable: Boolean,
    isReadOnly: Boolean,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit,
    allDaysOfWeek: Loadable<AllDaysOfWeekUiModel>,
    onOpeningHoursClicked: () -> Unit,
    onAddOpeningHoursClicked: () -> Unit,
    onInappropriateReportClicked: () -> Unit,
    rating: PoiRatingSectionUiModel?,
    onRatingScoreSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The lambda draws each page from its own index rather than from position. During the 200 ms
    // fade, the outgoing page keeps its old content while the incoming one appears, so both stay
    // correct.
    AnimatedContent(
        modifier = modifier,
        targetState = position,
        transitionSpec = { fadeContentTransform() },
        contentAlignment = Alignment.TopStart,
        label = "new-preview-detail-content"
    ) { index ->
        when (index) {
            // The isReadOnly flag is passed to this page under the parameter name isCompact, while
            // isEditable is passed through unchanged.
            0 -> NewPreviewDetailGeneralInformationContent(
                completeAddress = completeAddress,
                onCopyAddressClicked = onCopyAddressClicked,
                location = location,
                onCopyLocationClicked = onCopyLocationClicked,
                onWebsiteClicked = onWebsiteClicked,
                phoneNumbers = phoneNumbers,
                onAddWebsiteClicked = onAddWebsiteClicked,
                onCallClicked = onCallClicked,
                onAddPhoneNumberClicked = onAddPhoneNumberClicked,
                website = website,
                allDaysOfWeek = allDaysOfWeek,
                isEditable = isEditable,
                isCompact = isReadOnly,
                onOpeningHoursClicked = onOpeningHoursClicked,
                onAddOpeningHoursClicked = onAddOpeningHoursClicked,
                onInappropriateReportClicked = onInappropriateReportClicked,
                poiRating = rating,
                onRatingScoreSelected = onRatingScoreSelected
            )

            // Nothing from the parameters reaches this page, so it looks the same for every point
            // of interest passed in.
            1 -> NewPreviewDetailReviewsContent()
        }
    }
}

// Cross-fade between pages without animating the content size.
private fun AnimatedContentTransitionScope<Int>.fadeContentTransform(): ContentTransform =
    fadeIn(tween(200)) togetherWith fadeOut(tween(200)) using null
