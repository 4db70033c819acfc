/*
 * Renders the ride history screen: a fixed top bar, then a body chosen from the state of the paged
 * ride data. That body is a loading shimmer, a failure view with retry, or the rides built from
 * whatever data the state carries. RideListScreen picks the body from the PagedData state.
 * RidesSection then chooses between a no-ride message and a lazy list that calls back when
 * scrolling reaches the end, so the caller can load more. An idle state carrying a title also
 * raises an error toast, and every user action is passed to caller-supplied callbacks.
 */
package ridehistory.ui.ridelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import app.theme2.GalrotixTheme
import app.ride.action.PrebookRequest
import app.ride.ui2.RideHistoryMoreOptionsUiModel
import app.ride.uimodel.RideHistoryItems
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import app.view.util.isNull
import app.compose.utils.ScrollCallback
import app.paging.ErrorState
import app.paging.IdleState
import app.paging.LoadedState
import app.paging.LoadingState
import app.paging.PagedData
import app.resource.Resource
import ridehistory.components.RideLazyList
import ridehistory.components.RideListLoadingShimmer
import ui.snackbar.localToast as LocalToast
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.ridehistory.R

@Composable
internal fun RideListScreen(
    prebookRequest: Resource<PrebookRequest>,
    prebooks: ImmutableList<PreBook>?,
    loadableRideHistoryItems: PagedData<RideHistoryItems>,
    onScrollReachedBottom: () -> Unit,
    onItemClick: (rideId: RideId, handleLongClick: Boolean) -> Unit,
    onReportIssueClick: () -> Unit,
    onCancelPrebookedRideClick: (rideId: String) -> Unit,
    onMoreOptionsClick: (RideHistoryMoreOptionsUiModel) -> Unit,
    onRetryClick: () -> Unit,
    onBackPressed: () -> Unit,
    onCancelPrebookClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The toast holder is read here during composition because the LaunchedEffect block below is
    // not composable and cannot read composition locals itself.
    val toast = LocalToast.current

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Header(onBackPressed)
        // Any state other than loading or error, such as IdleState or LoadedState, falls to the
        // else branch; if that state's data is null, only the header is shown.
        when (loadableRideHistoryItems) {
            is LoadingState -> RideListLoadingShimmer()
            is ErrorState -> RideListFailedState(
                failedMessage = loadableRideHistoryItems.title.orEmpty(),
                onRetryClick = onRetryClick
            )

            else -> loadableRideHistoryItems.data?.apply {
                // isLoaded is true only for LoadedState, so an idle state with data still lets the
                // list treat more pages as possible.
                RidesSection(
                    prebookRequest = prebookRequest,
                    prebooks = prebooks,
                    rideHistoryItems = this,
                    isLoaded = loadableRideHistoryItems is LoadedState,
                    onScrollReachedBottom = onScrollReachedBottom,
                    onItemClick = onItemClick,
                    onMoreOptionsClick = onMoreOptionsClick,
                    onReportIssueClick = onReportIssueClick,
                    onCancelPrebookClick = onCancelPrebookClick,
                    onCancelPrebookedRideClick = onCancelPrebookedRideClick
                )
            }
        }
    }

    // Keyed on the state value, so the block reruns only when a new, unequal state arrives, not on
    // every recomposition, and a toast appears once per state.
    LaunchedEffect(loadableRideHistoryItems) {
        // Only an idle state with a non-null title toasts; the data it carries stays on screen, so
        // the error does not replace the list.
        if (loadableRideHistoryItems is IdleState) {
            loadableRideHistoryItems.title?.let {
                toast.value.error(title = it)
            }
        }
    }
}

@Composable
private fun Header(
    onBackPressed: () -> Unit
) {
    // The top bar stays collapsed with no trailing action or divider, and its navigation button
    // forwards to onBackPressed.
    GalrotixNewTopAppBar(
        behavior = TopAppBarBehavior.Fixed(
            title = stringResource(R.string.ridehistory_title),
            state = GalrotixNewTopAppBarState.Collapsed,
            showNavigationButton = true,
            onNavigationButtonClick = onBackPressed,
            trailingType = TopAppTrailingAction.NoTrailingAction,
            showDivider = false
        )
    )
}

@Composable
private fun NoRideMessage() {
    Text(
        text = stringResource(id = R.string.ride_history_no_ride_message),
        color = GalrotixTheme.colors.content.primary,
        style = GalrotixTheme.typography.headline.small
    )
}

@Composable
private fun ColumnScope.RidesSection(
    prebookRequest: Resource<PrebookRequest>,
    prebooks: ImmutableList<PreBook>?,
    rideHistoryItems: RideHistoryItems,
    isLoaded: Boolean,
    onScrollReachedBottom: () -> Unit,
    onItemClick: (rideId: RideId, handleLongClick: Boolean) -> Unit,
    onMoreOptionsClick: (RideHistoryMoreOptionsUiModel) -> Unit,
    onReportIssueClick: () -> Unit,
    onCancelPrebookClick: () -> Unit,
    onCancelPrebookedRideClick: (rideId: String) -> Unit,
) {
    val rides = rideHistoryItems.recentRides
    val lastRide = rideHistoryItems.lastRide

    // The message needs all three to be empty: no recent rides, no last ride and null prebooks. An
    // empty but non-null prebooks list still takes the list branch.
    if (rides.isEmpty() && lastRide.isNull() && prebooks.isNull()) {
        NoRideMessage()
    } else {
        val scrollState = rememberLazyListState()

        // ScrollCallback gets the same LazyListState that RideLazyList uses, so both work from the
        // same scroll position.
        ScrollCallback(lazyListState = scrollState, onScrollReachedEnd = onScrollReachedBottom)
        // hasMore is the inverse of isLoaded: IdleState gives true and LoadedState gives false.
        // weight(1f) lets the list fill the column height left below the header, which is why
        // RidesSection is a ColumnScope extension.
        RideLazyList(
            lazyListState = scrollState,
            prebookRequest = prebookRequest,
            lastRide = lastRide,
            prebooks = prebooks,
            recentRides = rides,
            hasMore = !isLoaded,
            onReportIssueClick = onReportIssueClick,
            onCancelPrebookedRideClick = onCancelPrebookedRideClick,
            onItemClick = onItemClick,
            onMoreOptionsClick = onMoreOptionsClick,
            onCancelPrebookClick = onCancelPrebookClick,
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
        )
    }
}
