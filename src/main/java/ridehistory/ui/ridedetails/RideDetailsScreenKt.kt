/*
 * Builds the ride details screen in Compose. RideDetailsScreen chooses between a loading shimmer
 * and LoadedContent based on a Resource, and shows failures as an error toast. LoadedContent keeps
 * a fixed header above a scrolling column with the map, route, vehicle, driver, status, support
 * shortcuts and ride code, and can lay repeat and return buttons over its bottom edge. Every user
 * action leaves through callbacks passed down from RideDetailsScreen. The only state held here is
 * the remembered title and the scroll state, which can scroll to the end once after the content
 * loads.
 */
package ridehistory.ui.ridedetails

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import app.android.ext.toLocalDateTime
import app.datetime.format.toFullDateTimeFormat
import app.designsystem.extension.localized
import app.designsystem.row.GalrotixInfoRow
import app.designsystem.row.InfoRowTrailingContent
import app.ride.ui2.CancellationState
import app.ride.ui2.RideDetailsUiModel
import app.ride.ui2.RideLocationDetailsUiModel
import app.ride.ui2.SupportShortcutUiModel
import app.ride.ui2.VehicleDetailsUiModel
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import compose.extension.LaunchOnce
import row.leading.RowLeadingContent
import ui.snackbar.localToast as LocalToast
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.ridehistory.R
import ridehistory.components.RideRouteDetails
import triphistory.repeatTripClickEvent
import triphistory.returnTripClickEvent
import app.ridehistory.map.RideHistoryMap
import ridereceipt.RideReceipt
import analytics4.log

// region Screen

@Composable
fun RideDetailsHeader(
    rideDate: Long,
    onBackPressed: () -> Unit,
) {
    val context = LocalContext.current

    // The title is formatted once and reused; it is formatted again only when rideDate changes, so
    // recomposition does not redo the date formatting.
    val title = remember(rideDate) {
        rideDate.toLocalDateTime().toFullDateTimeFormat(context)
    }

    GalrotixNewTopAppBar(
        behavior = TopAppBarBehavior.Fixed(
            title = title,
            showNavigationButton = true,
            onNavigationButtonClick = onBackPressed,
            trailingType = TopAppTrailingAction.NoTrailingAction,
            state = GalrotixNewTopAppBarState.Collapsed,
            showDivider = false
        )
    )
}

/**
 * Entry point for the screen. It turns a Resource of ride details into UI and routes each
 * interaction to the matching callback. scrollToEnd is passed through as the one-time auto-scroll
 * flag.
 */
@Composable
internal fun RideDetailsScreen(
    loadableRideDetails: Resource<RideDetailsUiModel>,
    scrollToEnd: Boolean,
    onBackPressed: () -> Unit,
    onShowReceiptClick: (RideReceipt) -> Unit,
    onSupportShortcutClicked: (SupportShortcutUiModel) -> Unit,
    onRequestRideClick: (RideLocationDetailsUiModel) -> Unit,
    onDriverPictureClick: (driverId: String) -> Unit,
    onCopyRideCodeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val toast = LocalToast.current

    // The animation target is a Boolean, so content animates only between loading and not loading.
    // Failure and any other non-Loading resource share the second branch. If that resource carries
    // no data, this branch draws nothing.
    AnimatedContent(targetState = loadableRideDetails is Loading) { isLoading ->
        if (isLoading) {
            RideDetailsLoadingShimmer()
        } else {
            loadableRideDetails.data?.let { ride ->
                LoadedContent(
                    modifier = modifier,
                    rideDetails = ride,
                    onCopyRideCodeClick = onCopyRideCodeClick,
                    onBackPressed = onBackPressed,
                    shouldAnimateScroll = scrollToEnd,
                    onDriverPictureClick = onDriverPictureClick,
                    onShowReceiptClick = onShowReceiptClick,
                    onSupportShortcutClicked = onSupportShortcutClicked,
                    onRequestRideClick = onRequestRideClick,
                )
            }
        }
    }

    // The effect is keyed on the resource and the toast, so it runs again only when a different
    // resource value arrives. An equal Failure does not show a second toast. A Failure with a null
    // title shows an empty message.
    LaunchedEffect(loadableRideDetails, toast) {
        when (loadableRideDetails) {
            is Failure -> toast.value.error(loadableRideDetails.title.orEmpty())
            else -> Unit
        }
    }
}

/**
 * Shows the service icon in a round frame, and the service title above the localized car model.
 * The title is in tertiary colour and the model in primary. The licence plate is the trailing
 * element.
 */
@Composable
internal fun VehicleDetailsRow(vehicle: VehicleDetailsUiModel, modifier: Modifier = Modifier) {
    GalrotixInfoRow(
        modifier = modifier,
        leadingContent = RowLeadingContent.Service(
            serviceImage = vehicle.serviceIcon,
            isRound = true
        ),
        textFrameContent = TextFrameContent.TitleAndDescription(
            title = vehicle.serviceTitle,
            description = vehicle.fullCarModel.localized(),
            titleColor = AppTheme2.colors.content.tertiary,
            descriptionColor = AppTheme2.colors.content.primary
        ),
        textFrameType = TextFrameType.Reverse,
        trailingContent = InfoRowTrailingContent.LicencePlate(licencePlateType = vehicle.licencePlateType),
    )
}

// endregion

// region Content
@Composable
private fun LoadedContent(
    modifier: Modifier,
    rideDetails: RideDetailsUiModel,
    onCopyRideCodeClick: () -> Unit,
    onBackPressed: () -> Unit,
    shouldAnimateScroll: Boolean,
    onDriverPictureClick: (driverId: String) -> Unit,
    onShowReceiptClick: (RideReceipt) -> Unit,
    onSupportShortcutClicked: (SupportShortcutUiModel) -> Unit,
    onRequestRideClick: (RideLocationDetailsUiModel) -> Unit
) {
    // The header sits outside the scrolling Box, so it stays fixed while the ride details scroll
    // under it.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        RideDetailsHeader(rideDetails.rideDate.value, onBackPressed = onBackPressed)

        // A Box is used so that OptionsFabs can be drawn on top of the scrolling column and
        // aligned to its bottom centre.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            val scrollState = rememberScrollState()
            // When requested, scroll to the bottom once after a short delay
            LaunchOnce {
                // scrollState.maxValue is read after the delay, so the scroll target is the
                // content height measured by then rather than at launch.
                if (shouldAnimateScroll) {
                    delay(500)
                    scrollState.animateScrollTo(scrollState.maxValue)
                }
            }


            // The outer column uses the secondary surface, and the inner column below uses the
            // primary surface. The map-to-status block therefore stands apart from the support
            // section and the ride code.
            Column(
                Modifier
                    .fillMaxSize()
                    .background(AppTheme2.colors.surface.secondary)
                    .verticalScroll(scrollState)
            ) {
                Column(Modifier.fillMaxWidth().background(AppTheme2.colors.surface.primary)) {

                    val origin = rideDetails.locationDetails.origin
                    val destinations = rideDetails.locationDetails.destinations
                    // aspectRatio makes the map height equal to its width divided by 2.25. For
                    // example, a 360dp width gives a 160dp tall map. Destinations are mapped to
                    // coordinates and spread into a persistent list in their original order.
                    RideHistoryMap(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2.25f),
                        origin = origin.location.toLatLng(),
                        destinations = persistentListOf(*destinations.map { it.location.toLatLng() }.toTypedArray())
                    )

                    RideRouteDetails(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme2.paddings.padding8),
                        origin = rideDetails.locationDetails.origin,
                        destinations = rideDetails.locationDetails.destinations,
                        simplified = false
                    )

                    VehicleDetailsRow(vehicle = rideDetails.vehicle)

                    // Cancelled rides skip the driver row entirely; every other status shows it.
                    if (rideDetails.status !is CancellationState.Cancelled) {
                        DriverInfoRow(
                            onDriverPictureClick = onDriverPictureClick,
                            driverDetails = rideDetails.driverDetails
                        )
                    }

                    GalrotixDivider(
                        DividerType.Medium(horizontalPadding = true, verticalPadding = true),
                        modifier = Modifier.fillMaxWidth()
                    )

                    // The receipt callback fires only when the ride has a receipt. If rideReceipt
                    // is null, the tap is ignored.
                    DetailedRideStatus(
                        rideStatus = rideDetails.status,
                        onShowReceiptClick = {
                            rideDetails.rideReceipt?.let { onShowReceiptClick(it) }
                        }
                    )
                }

                val supportShortcuts = rideDetails.supportShortcuts
                // The section is drawn only when the list is non-null and has at least one item.
                // This also leaves out the section header inside SupportShortcuts.
                if (!supportShortcuts.isNullOrEmpty()) {
                    SupportShortcuts(
                        supportShortcuts = supportShortcuts,
                        onSupportShortcutClicked = onSupportShortcutClicked
                    )
                }

                GalrotixDivider(
                    DividerType.Medium(horizontalPadding = true, verticalPadding = true),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme2.paddings.padding10)
                )

                RideCode(rideDetails.rideCode, onClick = onCopyRideCodeClick)
                // This fixed blank space ends the scroll content. It lets the ride code scroll up
                // past the area where OptionsFabs is drawn at the bottom of the Box.
                Spacer(modifier = Modifier.height(114.dp))
            }

            // The return option is offered only when there is exactly one destination. A return
            // trip swaps the ends: a ride from A to B is requested again as origin B with
            // destinations [A]. It uses the last destination, which with a single destination is
            // the only one. A repeat passes the original locationDetails unchanged. Each click
            // logs its analytics event before calling onRequestRideClick.
            if (rideDetails.canShowOptions) {
                OptionsFabs(
                    showReturnRide = rideDetails.locationDetails.destinations.size == 1,
                    onRepeatRideClick = {
                        log(repeatTripClickEvent)
                        onRequestRideClick(
                            rideDetails.locationDetails
                        )
                    },
                    onReturnRideClick = {
                        log(returnTripClickEvent)
                        onRequestRideClick(
                            RideLocationDetailsUiModel(
                                origin = rideDetails.locationDetails.destinations.last(),
                                destinations = persistentListOf(rideDetails.locationDetails.origin)
                            )
                        )
                    },
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.RideCode(rideCode: String, onClick: () -> Unit) {
    // Needs ColumnScope to centre itself horizontally. Tap and long press both call the same
    // onClick. Clipping comes before combinedClickable, so the press ripple stays inside the
    // rounded shape. Padding comes after it, so the touch area includes the padding.
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .clip(AppTheme2.shapes.round24)
            .combinedClickable(onLongClick = onClick, onClick = onClick)
            .padding(AppTheme2.paddings.padding8),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = stringResource(id = R.string.ride_code_template, rideCode),
                color = AppTheme2.colors.content.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme2.typography.body.small
            )
            Image(
                modifier = Modifier.size(18.dp),
                imageVector = AppTheme2.icons.outlined.copy,
                colorFilter = ColorFilter.tint(AppTheme2.colors.content.secondary),
                contentDescription = null
            )
        }
    )
}

@Composable
private fun SupportShortcuts(
    supportShortcuts: ImmutableList<SupportShortcutUiModel>,
    onSupportShortcutClicked: (SupportShortcutUiModel) -> Unit,
) {
    // The section header is drawn once, above all shortcut rows, with wider top padding than the
    // rows below it.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme2.paddings.padding16,
                top = AppTheme2.paddings.padding26,
                end = AppTheme2.paddings.padding16
            ),
        text = stringResource(id = R.string.ride_details_support_header),
        style = AppTheme2.typography.label.small,
        color = AppTheme2.colors.content.tertiary
    )
    // Each shortcut becomes one rounded row on the primary surface, spaced 12 from the previous
    // one. Its icon is loaded from iconUrl, with a local placeholder. Clicking a row passes that
    // same shortcut back to the caller.
    supportShortcuts.forEach {
        GalrotixSelectorRow(
            modifier = Modifier
                .padding(
                    start = AppTheme2.paddings.padding16,
                    top = AppTheme2.paddings.padding12,
                    end = AppTheme2.paddings.padding16
                )
                .fillMaxWidth()
                .clip(AppTheme2.shapes.round20)
                .background(AppTheme2.colors.surface.primary),
            textFrameContent = it.toSelectorItem(),
            color = AppTheme2.colors.content.disable,
            enabled = true,
            leadingContent = RowLeadingContent.Custom.withUrl(
                url = it.iconUrl,
                placeholder = R.drawable.ride_icon_preview_placeholder
            ),
            onClick = { onSupportShortcutClicked(it) }
        )
    }

}

/**
 * Inside run, this is the non-null description, while title still refers to the shortcut's own
 * title. A shortcut with description "Lost item" becomes TitleAndDescription with a multiline
 * description. A shortcut with a null description skips run and becomes JustTitle.
 */
private fun SupportShortcutUiModel.toSelectorItem() =
    description?.run {
        TextFrameContent.TitleAndDescription(
            title = title,
            description = this,
            supportMultilineDescription = true
        )
    } ?: TextFrameContent.JustTitle(title)

// endregion
