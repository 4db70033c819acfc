/*
 * Renders a preview's general information as one column: the address, location, phone number,
 * website and opening hours sections in fixed order, each given its own Loadable state.
 * Availability flags computed at the start decide where thin dividers go, so a divider follows a
 * section only when that section counts as available and a later one does too. When not compact, a
 * regular divider opens the column, and when also editable, a bold divider, a report entry and the
 * rating section close it. Callbacks pass straight through to the sections, and no state is held
 * here.
 */
package app.settings.row

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.poi.ui.AllDaysOfWeekUiModel
import app.poi.ui.LocationCoordinatesUiModel
import app.poi.ui.PoiRatingSectionUiModel
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.CalbevanTheme
import font.FontWeight2
import kotlinx.collections.immutable.ImmutableList
import font.CalbevanDivider
import map.state.Loaded
import map.state.Loadable
import map.state.Loading
import map.state.NotLoaded

/**
 * isEditable expands the phone numbers and enables the website and opening hours sections, while
 * isCompact removes the leading divider and the whole trailing report and rating block.
 */
@Composable
fun NewPreviewDetailGeneralInformationContent(
    completeAddress: Loadable<String>,
    location: Loadable<LocationCoordinatesUiModel>,
    phoneNumbers: Loadable<ImmutableList<String>>,
    allDaysOfWeek: Loadable<AllDaysOfWeekUiModel>,
    website: Loadable<String>,
    isEditable: Boolean,
    isCompact: Boolean,
    poiRating: PoiRatingSectionUiModel?,
    onRatingScoreSelected: (score: Int) -> Unit,
    modifier: Modifier = Modifier,
    onCopyAddressClicked: () -> Unit,
    onCopyLocationClicked: () -> Unit,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit,
    onCallClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
    onOpeningHoursClicked: () -> Unit,
    onAddOpeningHoursClicked: () -> Unit,
    onInappropriateReportClicked: () -> Unit
) {
    // The address counts as available for any state other than NotLoaded, but the other four
    // fields count only when Loaded or Loading, so any further Loadable state affects dividers for
    // the address but not for the rest.
    val isAddressAvailable = completeAddress != NotLoaded
    // Loaded is matched by type and Loading by equality, so Loading is compared as a single value.
    val isLocationAvailable = location is Loaded<LocationCoordinatesUiModel> || location == Loading
    val isPhoneNumberAvailable = phoneNumbers is Loaded<ImmutableList<String>> || phoneNumbers == Loading
    val isAllDaysOfWeekAvailable = allDaysOfWeek is Loaded<AllDaysOfWeekUiModel> || allDaysOfWeek == Loading
    val isWebsiteAvailable = website is Loaded<String> || website == Loading

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The leading regular divider with p8 vertical padding appears only in the non-compact
        // layout.
        if (!isCompact) {
            CalbevanDivider(
                type = FontWeight2.Regular,
                modifier = Modifier.padding(vertical = CalbevanTheme.paddings.p8)
            )
        }
        // Every section is composed whatever its state, and only the dividers between them depend
        // on the availability flags.
        NewPreviewDetailAddressContent(
            completeAddress = completeAddress,
            onCopyClicked = onCopyAddressClicked
        )
        // A divider is drawn only when a following section is present
        if (isAddressAvailable && (isLocationAvailable || isPhoneNumberAvailable || isWebsiteAvailable || isAllDaysOfWeekAvailable)) {
            NewPreviewDetailGeneralInformationDivider()
        }

        NewPreviewDetailLocationContent(
            location = location,
            onCopyClicked = onCopyLocationClicked
        )
        // For example, with location Loaded, phone numbers and website NotLoaded and opening hours
        // Loading, this divider is drawn because the hours still follow. With all three NotLoaded,
        // it is skipped.
        if (isLocationAvailable && (isPhoneNumberAvailable || isWebsiteAvailable || isAllDaysOfWeekAvailable)) {
            NewPreviewDetailGeneralInformationDivider()
        }
        NewPreviewDetailPhoneNumbersContent(
            phoneNumbers = phoneNumbers,
            isExpanded = isEditable,
            onCallClicked = onCallClicked,
            onAddPhoneNumberClicked = onAddPhoneNumberClicked
        )
        if (isPhoneNumberAvailable && (isWebsiteAvailable || isAllDaysOfWeekAvailable)) {
            NewPreviewDetailGeneralInformationDivider()
        }
        NewPreviewDetailWebsiteContent(
            website = website,
            isEnabled = isEditable,
            onWebsiteClicked = onWebsiteClicked,
            onAddWebsiteClicked = onAddWebsiteClicked
        )
        // Opening hours is the last section, so this divider needs only that one to follow.
        if (isWebsiteAvailable && isAllDaysOfWeekAvailable) {
            NewPreviewDetailGeneralInformationDivider()
        }
        NewPreviewDetailAllDaysOfWeekContent(
            allDaysOfWeek = allDaysOfWeek,
            isEnabled = isEditable,
            onOpeningHoursClicked = onOpeningHoursClicked,
            onAddOpeningHoursClicked = onAddOpeningHoursClicked
        )
        // For a signed-in user (not compact), editable rows end with a bold divider, the report entry
        // and then the rating section.
        if (!isCompact && isEditable) {
            CalbevanDivider(
                type = FontWeight2.Bold,
                modifier = Modifier.padding(vertical = CalbevanTheme.paddings.p8)
            )
            NewPreviewDetailInappropriateReportContent(onInappropriateReportClicked = onInappropriateReportClicked)
        }
        // This repeats the condition above. The rating section is composed even when poiRating is
        // null, and only its label row is skipped.
        if (!isCompact && isEditable) {
            if (poiRating != null) {
                Text(
                    text = stringResource(AppStrings.bellaza_rating),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(CalbevanTheme.colors.surface.primary)
                        .padding(
                            horizontal = CalbevanTheme.paddings.p16,
                            vertical = CalbevanTheme.paddings.p10
                        ),
                    style = CalbevanTheme.typography.label.small,
                    color = CalbevanTheme.colors.content.tertiary
                )
            }
            PoiRatingSection(
                section = poiRating,
                onRatingScoreSelected = onRatingScoreSelected
            )
        }
    }
}

/**
 * This is the thin divider used for every gap between sections, inset from the start by p64.
 */
@Composable
fun NewPreviewDetailGeneralInformationDivider() {
    CalbevanDivider(
        type = FontWeight2.Thin,
        modifier = Modifier.padding(start = CalbevanTheme.paddings.p64)
    )
}
