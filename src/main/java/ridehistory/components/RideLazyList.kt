/*
 * Builds the scrollable ride-history list in Jetpack Compose as one LazyColumn whose rows are, in
 * order, the first reserved prebook, a slot for a pending prebook request, the last ride card, and
 * the recent rides section with an optional loading row at its end. RideLazyList owns the
 * LazyColumn and hands its scope to addRideListContent, which decides which sections appear and
 * calls the add* builders. Those builders emit items that render the card and button composables
 * further down. No state is kept here: the scroll state and all data come from the caller, and
 * every click goes back up through the callback parameters.
 */
package ridehistory.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.resource.Resource
import app.text3.ColorPalette.chineseWhite
import app.text3.ColorPalette.gray50
import app.text3.ColorPalette.white
import app.designsystem.extension.localized
import app.ride.action.PrebookRequest
import app.ride.ui2.RideHistoryMoreOptionsUiModel
import app.ride.uimodel.LastRideUiModel
import app.ride.uimodel.RideItemUiModel
import app.ride.uimodel.RideStatus2
import app.ride.uimodel.toPrebookCardUiModel
import app.theme2.GalrotixTheme
import components.heading.GalrotixHeadingRow
import components.heading.HeadingRowConfig
import components.heading.ModelMarker
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.ridehistory.R

/**
 * Adds at most one row for the prebook list. The row stacks a heading, the card and a 24-step
 * spacer on the same gradient background that the last ride row uses.
 */
private fun addPrebookedItems(
    scope: LazyListScope,
    prebooks: ImmutableList<PreBook>,
    onCancelPrebookedRideClick: (rideId: String) -> Unit
) {
    // firstOrNull gives null for an empty list, so the function returns without adding any item.
    // Entries after the first are never shown.
    val prebookedRide = prebooks.firstOrNull() ?: return

    // Keyed by the prebook id so Compose keeps this row's state when rows around it change.
    // LazyColumn keys must be unique across the whole list, including the last ride key and the
    // recent ride keys.
    scope.item(key = prebookedRide.id) {
        Column(
            modifier = Modifier.background(brush = getCardBackgroundBrush()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListHeader(text = stringResource(id = R.string.prebooked_ride_heading))
            PrebookCard(
                book = prebookedRide,
                onCancelPrebookedRideClick = onCancelPrebookedRideClick,
            )

            HaminSpacer(SpacerSize.Type24)
        }
    }
}

/**
 * Adds the recent rides section: a heading row, one row per ride in list order, and a trailing
 * spinner row when hasMore is true. addRideListContent calls it only with a non-empty list, so the
 * heading never appears alone.
 */
private fun addRecentRides(
    scope: LazyListScope,
    rides: ImmutableList<RideItemUiModel>,
    hasMore: Boolean,
    onItemClick: (successId: RideId) -> Unit,
    onMoreOptionsClick: (item: RideHistoryMoreOptionsUiModel) -> Unit
) {
    // This heading item has no key, so Compose identifies it by position. Its text is a literal
    // rather than a string resource, unlike the other headings in this file.
    scope.item {
        // Only start and bottom padding are applied: the heading is inset 16dp from the start edge
        // and kept 24dp above the first ride.
        Column(
            modifier = Modifier

                .padding(start = 16.dp, bottom = 24.dp),
        ) {
            GalrotixHeadingRow(
                config = HeadingRowConfig(
                    description = "سفرهای اخیر",
                    trailing = ModelMarker.SecondaryModel
                ),
                color = GalrotixTheme.colors.content.tertiary
            )
        }
    }

    // Each ride row is keyed by rideId.id, read back through the index. Reordering rides, or
    // adding rides after a page load, then keeps each row's state with its ride.
    scope.itemsIndexed(
        items = rides,
        key = { index, item -> rides[index].rideId.id }
    ) { index, ride ->
        val isLastItem = index == rides.size - 1
        // Rows are always enabled. A row click reports only the ride id, which addRideListContent
        // marks as not coming from the last ride card. The more-options button packs the ride's
        // date, origin and destinations into a RideHistoryMoreOptionsUiModel.
        RideListItem(
            timestamp = ride.rideDate.value,
            lastDestination = ride.lastDestination,
            rideStatus = ride.rideStatus,
            iconUrl = ride.iconUrl,
            isEnabled = true,
            onClick = { onItemClick(ride.rideId) },
            onMoreOptionsClick = {
                onMoreOptionsClick(
                    RideHistoryMoreOptionsUiModel(
                        date = ride.rideDate,
                        origin = ride.origin,
                        destinations = ride.destinations
                    )
                )
            },
            modifier = Modifier.fillMaxWidth()
        )
    }

    // The spinner row is appended only while the caller reports more rides. Nothing in this file
    // requests the next page itself.
    if (hasMore) {
        scope.item {
            LoadingMoreIndicatorItem()
        }
    }
}

/**
 * Returns a vertical gradient from white at the top to gray50 at the bottom. It is drawn behind
 * both the prebook row and the last ride row, so the two highlighted sections look the same.
 */
@Composable
private fun getCardBackgroundBrush(): Brush {
    val backgroundStartColor = white
    val backgroudEndColor = gray50
    return Brush.verticalGradient(listOf(backgroundStartColor, backgroudEndColor))
}

/**
 * The caller supplies the LazyListState, so it can read and drive scrolling from outside, and all
 * content decisions are made in addRideListContent. A null prebooks list or an empty recentRides
 * list simply drops that section.
 */
@Composable
internal fun RideLazyList(
    lazyListState: LazyListState,
    prebookRequest: Resource<PrebookRequest?>,
    lastRide: LastRideUiModel?,
    prebooks: ImmutableList<PreBook>?,
    recentRides: ImmutableList<RideItemUiModel>,
    hasMore: Boolean,
    onReportIssueClick: () -> Unit,
    onCancelPrebookedRideClick: (String) -> Unit,
    onItemClick: (successId: RideId, lastRide: Boolean) -> Unit,
    onMoreOptionsClick: (item: RideHistoryMoreOptionsUiModel) -> Unit,
    onCancelPrebookClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // this is both the extension receiver and the scope argument, so inside addRideListContent the
    // receiver and scope are the same LazyListScope.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = lazyListState,
        content = {
            addRideListContent(
                prebooks = prebooks,
                lastRide = lastRide,
                recentRides = recentRides,
                hasMore = hasMore,
                onMoreOptionsClick = onMoreOptionsClick,
                onCancelPrebookedRideClick = onCancelPrebookedRideClick,
                prebookRequest = prebookRequest,
                onCancelPrebookClick = onCancelPrebookClick,
                onReportIssueClick = onReportIssueClick,
                onItemClick = onItemClick,
                scope = this,
            )
        }
    )
}

/**
 * Card for the most recent ride, with a report-issue pill and a more-options icon button. Tapping
 * the card reports ride.id through onItemClick.
 */
@Composable
private fun LastRideCard(
    ride: LastRideUiModel,
    onReportIssueClick: () -> Unit,
    onItemClick: (successId: RideId) -> Unit,
    onMoreOptionsClick: (item: RideHistoryMoreOptionsUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    RideCard(
        timestampMillis = ride.rideDate.value,
        origin = ride.origin,
        destinations = ride.destinations,
        buttonContent = {
            RideCardButton(
                text = stringResource(id = R.string.report_issue),
                onClick = onReportIssueClick,
                onMoreClick = {
                    onMoreOptionsClick(
                        RideHistoryMoreOptionsUiModel(
                            date = ride.rideDate,
                            origin = ride.origin,
                            destinations = ride.destinations
                        )
                    )
                }
            )
        },
        formattedPrice = {
            when (val status = ride.rideStatus) {
                is RideStatus2.Finished -> {
                    // A finished ride with a price of exactly 0 shows the free ride label instead
                    // of an amount. For example, 0L gives the free label, while 45000L gives the
                    // tomans string with 45000 formatted by localized(true).
                    if (status.price == 0L) {
                        stringResource(id = R.string.free_ride_label)
                    } else {
                        stringResource(id = R.string.tomans, status.price.localized(true))
                    }
                }

                // A cancelled ride shows the cancelled label in place of a price.
                RideStatus2.Cancelled -> {
                    stringResource(id = R.string.cancelled)
                }
            }
        },
        modifier = modifier.padding(horizontal = GalrotixTheme.paddings.padding16),
        onClick = {
            onItemClick(ride.id)
        }
    )
}

/**
 * Section heading shown above the prebook card and the last ride card. It uses the same tertiary
 * color and trailing marker as the recent rides heading.
 */
@Composable
private fun ListHeader(text: String) {
    GalrotixHeadingRow(
        config = HeadingRowConfig(
            description = text,
            trailing = ModelMarker.SecondaryModel
        ),
        color = GalrotixTheme.colors.content.tertiary
    )
}

/**
 * Spinner row at the end of the recent rides: a 20dp indicator with a 2dp butt-capped stroke over
 * a chineseWhite track, centered across the full width.
 */
@Composable
private fun LoadingMoreIndicatorItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = GalrotixTheme.paddings.padding2),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = GalrotixTheme.colors.content.primary,
            strokeWidth = 2.dp,
            backgroundColor = chineseWhite,
            strokeCap = StrokeCap.Butt
        )
    }
}

/**
 * Card for a reserved prebook showing the reserved time, the route and an estimated price range.
 * Its only button cancels using the prebook id.
 */
@Composable
private fun PrebookCard(
    book: PreBook,
    onCancelPrebookedRideClick: (String) -> Unit
) {
    // persistentListOf with a spread array builds a new persistent list from the destinations. The
    // price template receives the minimum and maximum estimated prices, each passed through
    // localized(true), and the finished string is then passed through localized().
    RideCard(
        timestampMillis = book.reservedTime.value,
        origin = book.origin,
        destinations = persistentListOf(*book.destinations.toTypedArray()),
        buttonContent = {
            PrebookRideCardButton(
                text = stringResource(
                    id = R.string.cancel_prebook_button_title
                ),
                onClick = { onCancelPrebookedRideClick(book.id) }
            )
        },
        formattedPrice = {
            stringResource(
                id = R.string.prebook_price_template,
                book.estimatedPrice.minPrice.localized(true),
                book.estimatedPrice.maxPrice.localized(true)
            ).localized()
        },
        modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding16)
    )
}

/**
 * Full-width ghost pill used as the single prebook action, unlike RideCardButton, which pairs its
 * pill with a more-options icon.
 */
@Composable
private fun PrebookRideCardButton(
    text: String,
    onClick: () -> Unit,
) {
    GalrotixButton(
        type = ButtonType.Ghost,
        size = ImageSize.Medium,
        content = ButtonContent.Pill(
            title = text,
        ),
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick
    )
}

@Composable
private fun RideCardButton(
    text: String,
    onClick: () -> Unit,
    onMoreClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the pill take all the width left over by the icon button, and the 8-step
        // end padding keeps a gap between the two.
        GalrotixButton(
            type = ButtonType.Ghost,
            size = ImageSize.Medium,
            content = ButtonContent.Pill(
                title = text,
            ),
            modifier = Modifier
                .weight(1f)
                .padding(end = GalrotixTheme.paddings.padding8),
            onClick = onClick
        )

        // This button shows only an icon, so the content description is the text accessibility
        // services announce for it.
        GalrotixButton(
            type = ButtonType.Ghost,
            size = ImageSize.Medium,
            content = ButtonContent.Circle(
                icon = GalrotixTheme.icons.outlined.moreVertical,
            ),
            onClick = onMoreClick,
            contentDescription = stringResource(R.string.options_content_description)
        )
    }
}

/**
 * Emits the sections in a fixed order: the first prebook, the pending prebook request slot, the
 * last ride, then the recent rides. Each section is skipped when its input is null or empty,
 * except the request slot, which is always added as an item and hides its card itself.
 */
private fun LazyListScope.addRideListContent(
    prebooks: ImmutableList<PreBook>?,
    lastRide: LastRideUiModel?,
    recentRides: ImmutableList<RideItemUiModel>,
    hasMore: Boolean,
    onMoreOptionsClick: (item: RideHistoryMoreOptionsUiModel) -> Unit,
    onCancelPrebookedRideClick: (String) -> Unit,
    prebookRequest: Resource<PrebookRequest?>,
    onCancelPrebookClick: () -> Unit,
    onReportIssueClick: () -> Unit,
    onItemClick: (successId: RideId, lastRide: Boolean) -> Unit,
    scope: LazyListScope
) {
    // A null prebooks list adds nothing here, and addPrebookedItems adds nothing for an empty one.
    prebooks?.let {
        addPrebookedItems(
            scope = scope,
            prebooks = it,
            onCancelPrebookedRideClick = onCancelPrebookedRideClick
        )
    }

    // The request slot is always one unkeyed item. This lets AnimatedVisibility animate the card
    // in and out when the request data appears or clears, rather than the item being inserted or
    // removed.
    scope.item {
        AnimatedVisibility(visible = prebookRequest.data != null) {
            // The card is built from the request mapped to its card UI model. Its cancel action
            // calls onCancelPrebookClick with no id, unlike the reserved prebook card.
            prebookRequest.data?.let { reserveRequest ->
                PrebookCard(
                    data = reserveRequest.toPrebookCardUiModel(),
                    onCancelClick = onCancelPrebookClick
                )
            }
        }
    }

    // The second argument of onItemClick tells whether the click came from the last ride card.
    lastRide?.let {
        scope.addLastRideCard(
            ride = it,
            onReportIssueClick = onReportIssueClick,
            onItemClick = { rideId -> onItemClick(rideId, true) },
            onMoreOptionsClick = onMoreOptionsClick,
        )
    }

    // The recent rides heading and loading row both live in addRecentRides, so an empty list shows
    // neither, even when hasMore is true.
    if (recentRides.isNotEmpty()) {
        addRecentRides(
            scope = scope,
            rides = recentRides,
            hasMore = hasMore,
            onItemClick = { rideId -> onItemClick(rideId, false) },
            onMoreOptionsClick = onMoreOptionsClick
        )
    }
}

/**
 * Adds the last ride as one row keyed by ride.id.id: a heading, the card and a 24-step spacer on
 * the shared gradient background, the same layout as the prebook row.
 */
private fun LazyListScope.addLastRideCard(
    ride: LastRideUiModel,
    onReportIssueClick: () -> Unit,
    onItemClick: (successId: RideId) -> Unit,
    onMoreOptionsClick: (item: RideHistoryMoreOptionsUiModel) -> Unit,
) {
    item(key = ride.id.id) {
        Column(
            modifier = Modifier.background(brush = getCardBackgroundBrush()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListHeader(text = stringResource(id = R.string.your_last_ride_heading))
            // The test tag lets UI tests find this card by the literal LastRideCard.
            LastRideCard(
                ride = ride,
                onReportIssueClick = onReportIssueClick,
                onItemClick = onItemClick,
                onMoreOptionsClick = onMoreOptionsClick,
                modifier = Modifier.testTag("LastRideCard"),
            )
            HaminSpacer(SpacerSize.Type24)
        }
    }
}
