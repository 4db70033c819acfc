/*
 * Builds the general-information block of a place detail screen as one stateless column, and every
 * click is passed straight to the caller's lambdas. The address, location, phone numbers, website
 * and opening hours sections always appear in that fixed order. Thin dividers go in only between
 * sections whose Loadable state marks them as present. Crowdsourcing controls follow, chosen from
 * three flags: whether the place is crowdsourced, whether the user is logged in and whether they
 * may add locations. The predicates at the end of the file pick between the edit button and the
 * add/report buttons, and because one needs isCrowdSourced and the other its negation, at most one
 * of those groups shows.
 */
package newpreview.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.ButtonContent
import button.ButtonIconSource
import button.ButtonSize
import button.ButtonVariant
import button.CalbevanButton
import divider.DividerStyle
import divider.MapsiDivider
import app.resources.compose.stringResource
import loadable.EmptyState
import map.state.Loadable
import map.state.Loaded
import loadable.Unavailable
import model.DaysOfWeek
import model.PlaceLocation
import model.PoiRating
import kotlinx.collections.immutable.ImmutableList as c_2
import app.bellaza.icons.BellazaIcons as AppIcons
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.CalbevanTheme as AppTheme

/**
 * isLoggedIn and canAddLocation go to the phone, website and opening-hours sections as
 * canContribute, and the same two values also drive the button predicates below.
 */
@Composable
public fun NewPreviewDetailGeneralInformationContent(
    completeAddress: Loadable<String>,
    location: Loadable<PlaceLocation?>,
    phoneNumbers: Loadable<c_2<String>>,
    allDaysOfWeek: Loadable<DaysOfWeek?>,
    website: Loadable<String?>,
    isLoggedIn: Boolean,
    canAddLocation: Boolean,
    isCrowdSourced: Boolean,
    poiRating: PoiRating?,
    onRatingScoreSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onCopyAddressClicked: () -> Unit,
    onCopyLocationClicked: () -> Unit,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit,
    onCallClicked: () -> Unit,
    onAddPhoneNumberClicked: () -> Unit,
    onOpeningHoursClicked: () -> Unit,
    onAddOpeningHoursClicked: () -> Unit,
    onEditInformationClicked: () -> Unit,
    onAddPlaceClicked: () -> Unit,
    onReportEditRoadClicked: () -> Unit,
    onInappropriateReportClicked: () -> Unit,
) {
    // The address counts as present for any state except Unavailable, while the other sections
    // need Loaded or EmptyState, so a state that is neither of those still counts for the address
    // but not for the rest.
    val hasAddress = completeAddress != Unavailable
    // A section is visible when it has data or shows its empty state
    val hasLocation = location is Loaded || location == EmptyState
    val hasContacts = phoneNumbers is Loaded || phoneNumbers == EmptyState
    val hasWebsite = website is Loaded || website == EmptyState
    val hasOpeningHours = allDaysOfWeek is Loaded || allDaysOfWeek == EmptyState
    // Both flags rest on canShowCrowdsourcingOptions and differ only on isCrowdSourced. For
    // example, a user who is logged in and can add locations sees only the edit button on a
    // crowdsourced place, and only the add/report buttons on any other place.
    val showEditInformation = shouldShowEditInformation(isCrowdSourced, isLoggedIn, canAddLocation)
    val showLocationReports = shouldShowLocationReports(isCrowdSourced, isLoggedIn, canAddLocation)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Non-crowdsourced places get a regular divider at the top of the block. Crowdsourced
        // places get a bold divider lower down instead, before the report row, and only when the
        // user is logged in.
        if (!isCrowdSourced) {
            MapsiDivider(
                style = DividerStyle.Regular,
                modifier =
                    Modifier.padding(
                        horizontal = 0.dp,
                        vertical = AppTheme.paddings.p8,
                    ),
            )
        }
        NewPreviewDetailAddressContent(
            completeAddress = completeAddress,
            onCopyAddressClicked = onCopyAddressClicked,
        )

        // A divider after a section is drawn only when that section is present and at least one
        // later section is too, so no divider is left hanging at the end. For example, with the
        // address present, the location Unavailable and the phones Loaded, a divider is drawn here
        // and none after the location.
        if (hasAddress && (hasLocation || hasContacts || hasWebsite || hasOpeningHours)) {
            GeneralInformationDivider()
        }

        NewPreviewDetailLocationContent(
            location = location,
            onCopyLocationClicked = onCopyLocationClicked,
        )

        if (hasLocation && (hasContacts || hasWebsite || hasOpeningHours)) {
            GeneralInformationDivider()
        }

        NewPreviewDetailPhoneNumbersContent(
            phoneNumbers = phoneNumbers,
            isLoggedIn = isLoggedIn,
            canContribute = canAddLocation,
            onCallClicked = onCallClicked,
            onAddPhoneNumberClicked = onAddPhoneNumberClicked,
        )

        if (hasContacts && (hasWebsite || hasOpeningHours)) {
            GeneralInformationDivider()
        }

        NewPreviewDetailWebsiteContent(
            website = website,
            isLoggedIn = isLoggedIn,
            canContribute = canAddLocation,
            onWebsiteClicked = onWebsiteClicked,
            onAddWebsiteClicked = onAddWebsiteClicked,
        )

        // This check also counts the edit-information button as a following item, so when opening
        // hours are absent but the button shows, the divider still separates the website from the
        // button.
        if (hasWebsite && (hasOpeningHours || showEditInformation)) {
            GeneralInformationDivider()
        }

        // No divider is drawn after opening hours; the buttons below rely on their own vertical
        // padding for spacing.
        NewPreviewDetailAllDaysOfWeekContent(
            allDaysOfWeek = allDaysOfWeek,
            isLoggedIn = isLoggedIn,
            canContribute = canAddLocation,
            onOpeningHoursClicked = onOpeningHoursClicked,
            onAddOpeningHoursClicked = onAddOpeningHoursClicked,
        )

        // The button shows only for a crowdsourced place whose user is logged in and may add
        // locations.
        if (showEditInformation) {
            CalbevanButton(
                onClick = onEditInformationClicked,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.paddings.p16,
                            vertical = AppTheme.paddings.p8,
                        ),
                variant = ButtonVariant.Ghost,
                size = ButtonSize.Medium,
                textLabel =
                    ButtonContent.ButtonTextLabel(
                        label = stringResource(AppStrings.bellaza_edit_information),
                        leadingIcon =
                            ButtonIconSource.ButtonIcon(
                                icon = AppIcons.ic_bellaza_pencil_line_fill,
                            ),
                    ),
            )
        }

        // This is the counterpart for places that are not crowdsourced. It offers adding a
        // location at this point and reporting a road issue, with an 8dp spacer above and below
        // the pair.
        if (showLocationReports) {
            Spacer(modifier = Modifier.height(8.dp))
            CalbevanButton(
                onClick = onAddPlaceClicked,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.paddings.p16,
                            vertical = AppTheme.paddings.p8,
                        ),
                variant = ButtonVariant.Ghost,
                size = ButtonSize.Medium,
                textLabel =
                    ButtonContent.ButtonTextLabel(
                        label = stringResource(AppStrings.bellaza_add_a_location_at_this_point),
                        leadingIcon =
                            ButtonIconSource.ButtonIcon(
                                icon = AppIcons.ic_bellaza_plus,
                            ),
                    ),
            )
            CalbevanButton(
                onClick = onReportEditRoadClicked,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.paddings.p16,
                            vertical = AppTheme.paddings.p8,
                        ),
                variant = ButtonVariant.Ghost,
                size = ButtonSize.Medium,
                textLabel =
                    ButtonContent.ButtonTextLabel(
                        label = stringResource(AppStrings.bellaza_report_road_issue),
                        leadingIcon =
                            ButtonIconSource.ButtonIcon(
                                icon = AppIcons.ic_bellaza_flag_outline,
                            ),
                    ),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The report row needs a crowdsourced place and a logged-in user, but not canAddLocation,
        // so a logged-in user without add rights still sees it.
        if (isCrowdSourced && isLoggedIn) {
            MapsiDivider(
                style = DividerStyle.Bold,
                modifier =
                    Modifier.padding(
                        horizontal = 0.dp,
                        vertical = AppTheme.paddings.p8,
                    ),
            )

            NewPreviewDetailInappropriateReportContent(
                onReportClicked = onInappropriateReportClicked,
            )
        }

        // The same condition is checked again for the rating block. PoiRatingSection is always
        // composed under it, even when poiRating is null, while the heading text shows only when
        // poiRating is non-null.
        if (isCrowdSourced && isLoggedIn) {
            if (poiRating != null) {
                Text(
                    text = stringResource(AppStrings.bellaza_rating),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.surface.primary)
                            .padding(
                                horizontal = AppTheme.paddings.p16,
                                vertical = AppTheme.paddings.p10,
                            ),
                    color = AppTheme.colors.content.tertiary,
                    style = AppTheme.typography.label.small,
                )
            }
            PoiRatingSection(
                poiRating = poiRating,
                onRatingScored = onRatingScoreSelected,
            )
        }
    }
}

/**
 * The thin divider is inset by p64 on the start side only and runs to the end edge with no
 * vertical padding.
 */
@Composable
private fun GeneralInformationDivider() {
    MapsiDivider(
        style = DividerStyle.Thin,
        modifier = Modifier.padding(start = AppTheme.paddings.p64, top = 0.dp, end = 0.dp, bottom = 0.dp),
    )
}

/**
 * This is the shared gate for both crowdsourcing button groups, and it returns true only when the
 * user is logged in and may add locations.
 */
public fun canShowCrowdsourcingOptions(isLoggedIn: Boolean, canAddLocation: Boolean): Boolean =
    isLoggedIn && canAddLocation

/**
 * This is true only for crowdsourced places that pass the shared gate; it controls the
 * edit-information button and the website divider rule above.
 */
public fun shouldShowEditInformation(isCrowdSourced: Boolean, isLoggedIn: Boolean, canAddLocation: Boolean): Boolean =
    isCrowdSourced && canShowCrowdsourcingOptions(isLoggedIn, canAddLocation)

/**
 * This is true only for places that are not crowdsourced and pass the shared gate, so it can never
 * be true together with shouldShowEditInformation for the same inputs.
 */
public fun shouldShowLocationReports(isCrowdSourced: Boolean, isLoggedIn: Boolean, canAddLocation: Boolean): Boolean =
    !isCrowdSourced && canShowCrowdsourcingOptions(isLoggedIn, canAddLocation)
