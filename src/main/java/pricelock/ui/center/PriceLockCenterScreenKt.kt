/*
 * Draws the price-lock center from the view model's state, switching on the load status of its
 * evvoDex resource. The screen reports its opening to the view model once, then recomposes from
 * the state the view model exposes. A failure hands retry back to the same view model. On success,
 * the header data and each subscription go to child composables, whose callbacks either navigate
 * or call the view model.
 */
package pricelock.ui.center

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.subscription.Subscription
import app.theme2.GalrotixTheme
import compose.extension.LaunchOnce
import compose.extension.state
import feature.pricelock.ui.PriceLockViewModel
import taxi.tap30.passenger.feature.pricelock.R

/**
 * The price-lock center: the header card with the saved amount and the add-route action, then the
 * active locked routes. A card tap opens the ride for that route, tracking asks for the locked
 * ride, and a renewal stores the route on the view model before opening route preview (as the
 * history screen does).
 */
@Composable
internal fun PriceLockCenterScreen(
    onBackPressed: () -> Unit,
    onAddRouteClick: () -> Unit,
    onNavigateToRidePreview: (Subscription) -> Unit,
    onLookupHistoryCta: () -> Unit,
    onLockedRidePreviewRequested: (Subscription) -> Unit,
    viewModel: PriceLockViewModel,
    navController: NavController,
) {
    // Reading through a delegated State makes every change in the view model's state recompose
    // this screen.
    val screenState by viewModel.state()
    LaunchOnce {
        viewModel.onLaunch("price_lock_center_screen_open")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top bar sits outside the when below, so back and history stay reachable while
        // content is loading, failed or idle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = GalrotixTheme.icons.outlined.arrowBack,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onBackPressed),
                tint = GalrotixTheme.colors.content.primary,
            )
            Text(
                text = stringResource(R.string.price_lock_center_history),
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.medium,
                modifier = Modifier.clickable(onClick = onLookupHistoryCta),
            )
        }

        // Idle draws nothing under the top bar. A Success whose data is null also draws nothing,
        // because let skips the whole list.
        when (val evvoDex = screenState.evvoDex) {
            is Loading -> PriceLockCenterShimmer()
            is Failure -> PriceLockFailedScreen(onRetryClick = viewModel::retry)
            is Idle -> Unit
            is Success -> evvoDex.data?.let { data ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 16.dp),
                ) {
                    item {
                        // remainingRoutes is clamped at zero: a maximum of 3 with 5 subscriptions
                        // gives -2, which is shown as 0. countAbleToPriceLock is the inverse of
                        // shouldShowWarning, so the server's warning flag, not the count, decides
                        // between the add button and the limit message.
                        PriceLockHeaderCard(
                            price = data.totalProfit,
                            countAbleToPriceLock = !data.shouldShowWarning,
                            remainingRoutes = (data.maximumSubscriptions - data.subscriptions.size).coerceAtLeast(0),
                            onAddRouteClick = onAddRouteClick,
                        )
                        GalrotixSpacer(SpacerSize.Type12)
                    }
                    // No key is passed, so Compose identifies each card by its position. The
                    // renewal lambda stores the tapped subscription on the view model and then
                    // navigates by route name, so the next screen gets the route from the view
                    // model and not from navigation arguments.
                    items(data.subscriptions) { subscription ->
                        SubscriptionCard(
                            subscription,
                            onClick = { onNavigateToRidePreview(subscription) },
                            onTrackTrip = { onLockedRidePreviewRequested(subscription) },
                            onRenewalRequest = {
                                viewModel.setLocalData(subscription)
                                navController.navigate("price_lock_route_preview")
                            },
                        )
                        // Each card carries its own trailing spacer, so the last card also ends
                        // with a Type12 gap before the list's 16.dp bottom content padding.
                        GalrotixSpacer(SpacerSize.Type12)
                    }
                }
            }
        }
    }
}
